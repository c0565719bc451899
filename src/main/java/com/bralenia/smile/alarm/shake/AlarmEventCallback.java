package com.bralenia.smile.alarm.shake;

/**
 * Told when the phone is shaken
 */
public interface AlarmEventCallback {
    /**
     * Called for every accelerometer event above the threshold, so one shake can call it several
     * times.
     */
    void onShake();
}
