package com.bralenia.smile.alarm;

/**
 * Callback receiving the values of an alarm
 * 
 */
interface AlarmCallback 
{
    /**
     * Implementations are called once per alarm with its full stored values and pick out the
     * fields they need.
     */
    void setAlarm(
            final int alarmId,
            final boolean enabled,
            final int hour,
            final int minute,
            final AlarmDays days,
            final boolean vibrate,
            final String message,
            final String alert,
            final int numBeeps,
            final int fadingMinutes,
            final int minVolume,
            final boolean speakerOnly,
            final int audioStream,
            final int maxVolume,
            final int snoozeMinutes,
            final int timeoutMinutes);
}
