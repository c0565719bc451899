/*
 * Re-runs the alarm update for the owning SetAlarm screen, using its content resolver and alarm
 * URI, on each observed content change.
 */
package com.bralenia.smile.alarm;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Refreshes the alarms when the observed content changes
 */
final class AlarmContentObserver extends ContentObserver {
    final SetAlarm activity;

    public AlarmContentObserver(SetAlarm activity) {
        // onChange is posted to the looper of the thread that constructs this observer.
        super(new Handler());
        this.activity = activity;
    }

    @Override
    public final void onChange(boolean selfChange) {
        AlarmUtils.updateAlarms(activity.getContentResolver(), activity, activity.alarmUri);
    }
}
