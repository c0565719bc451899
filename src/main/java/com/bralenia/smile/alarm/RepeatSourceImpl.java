/*
 * Exposes SetAlarm's day selection as a RepeatSource; setting copies the days in and refreshes the
 * screen only when the mask differs, and getting returns SetAlarm's own instance.
 */
package com.bralenia.smile.alarm;

final class RepeatSourceImpl implements RepeatSource {
    final SetAlarm alarm;

    RepeatSourceImpl(SetAlarm alarm) {
        this.alarm = alarm;
    }

    @Override
    public final void setRepeat(AlarmDays days) {
        boolean isDaySame = alarm.alarmDays.daysMask == days.daysMask;
        if (!isDaySame) {
            alarm.alarmDays.copyDaysFrom(days);
            alarm.updateUi(true);
        }
    }

    @Override
    public final AlarmDays getRepeat() {
        return alarm.alarmDays;
    }
}
