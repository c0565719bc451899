/*
 * Captures the hour, minute and days of one alarm delivered through setAlarm, so a caller can read
 * them afterwards from public fields; every other passed value is dropped.
 */
package com.bralenia.smile.alarm;

/**
 * Value object for AlarmCallback
 * 
 */
final class AlarmValues implements AlarmCallback
{
    public int hour;
    public int minute;
    /**
     * Holds the caller's AlarmDays object itself, so later changes to that object show through
     * here; null until setAlarm runs.
     */
    public AlarmDays days;

    @Override
    public final void setAlarm(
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
            final int alertType) 
    {
        this.hour = hour;
        this.minute = minute;
        this.days = days;
    }
}
