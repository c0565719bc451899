/*
 * Writes one alarm's on/off state through the content provider, then reschedules AlarmManager so
 * the change takes effect; AlarmListAdapter makes one of these per bound row.
 */
package com.bralenia.smile.alarm;

import android.content.ContentUris;
import android.content.ContentValues;
import android.widget.CompoundButton;

/**
 * Stores a row's on/off box in the alarm's "enabled" column and schedules the next alarm again.
 */
final class AlarmEnableListener
        implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        ContentValues values = new ContentValues();
        values.put("enabled", checked ? 1 : 0);
        // The id-suffixed uri makes AlarmProvider narrow the update to this row, and its
        // notifyChange refreshes the list's cursor.
        clock.getContentResolver().update(ContentUris.withAppendedId(AlarmProvider.CONTENT_URI, alarmId), values, null, null);
        AlarmUtils.scheduleNextAlarm(clock);
    }

    AlarmEnableListener(AlarmClock alarmclock, int id) {
        clock = alarmclock;
        alarmId = id;
    }

    final AlarmClock clock;
    private final int alarmId;
}
