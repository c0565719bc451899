package com.bralenia.smile.alarm;

/**
 * AlarmCallback class used for tracking the next enabled alarm
 */
final class NextAlarmTracker implements AlarmCallback
{
    /**
     * Long.MAX_VALUE means no enabled alarm has been seen; any real trigger time is smaller, so
     * the first enabled alarm always wins.
     */
    private long nextTriggerMillis = Long.MAX_VALUE;
    /**
     * Stays -1, and the label stays null, while no enabled alarm has been passed in.
     */
    private int nextAlarmId = -1;
    private String label;

    /**
     * Get the trigger time of the earliest enabled alarm found
     */
    public final long getNextTriggerMillis()
    {
        return this.nextTriggerMillis;
    }

    /**
     * Get the id of the earliest enabled alarm found
     */
    public final int getNextAlarmId()
    {
        return nextAlarmId;
    }

    /**
     * Get the label of the earliest enabled alarm found
     */
    public final String getLabel()
    {
        return this.label;
    }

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
        // Disabled alarms are ignored entirely, so they can never become the next alarm.
        if (enabled)
        {
            final long triggerMillis = AlarmUtils
                    .nextAlarmTime(hour, minute, days)
                    .getTimeInMillis();
            
            // Strict less-than: when two alarms share a trigger time, the one reported first is
            // kept.
            if (triggerMillis < this.nextTriggerMillis)
            {
                this.nextAlarmId = alarmId;
                this.nextTriggerMillis = triggerMillis;
                this.label = message;
            }
        }
    }
}
