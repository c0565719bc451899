/*
 * Callback through which one alarm's complete set of stored values is handed over in a single
 * call; AlarmValues and NextAlarmTracker implement it, and each keeps only the values it needs.
 */
package com.bralenia.smile.alarm;

/**
 * Callback receiving the values of an alarm
 * 
 */
interface AlarmCallback 
{
    void setAlarm(
            final int alarmId,
            final boolean enabled,
            final int hour,
            final int minute,
            final AlarmDays days,
            final boolean vibrate,
            final String message,
            final String alert,
            final int snoozeMinutes,
            final int timeout,
            final int alertState,
            final boolean silent,
            final int backlightTimeout,
            final int backlightHours,
            final int snoozeTarget,
            final int alertType);
}
