package com.bralenia.smile.alarm;

/**
 * Provides days on which the alarm will be active
 */
public interface RepeatSource {
    /**
     * Replaces the selected days.
     */
    void setRepeat(AlarmDays days);

    AlarmDays getRepeat();
}
