package com.bralenia.smile.alarm;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CursorAdapter;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Rows of the main screen's alarm list: time, days, label and an on/off box; a long press opens
 * the row's context menu.
 */
final class AlarmListAdapter extends CursorAdapter {
    final AlarmClock clock;

    /** The cursor requeries itself whenever the store reports a change, e.g. after SetAlarm. */
    AlarmListAdapter(Context context, AlarmClock alarmclock, Cursor cursor) {
        super(context, cursor, true);
        clock = alarmclock;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // The row is not attached here because the list adds it itself.
        return LayoutInflater.from(context).inflate(R.layout.alarm_row, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        int id = cursor.getInt(cursor.getColumnIndex("_id"));
        // Only hour and minute are set. The result is only formatted as a time of day, so the date
        // does not matter.
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, cursor.getInt(cursor.getColumnIndex("hour")));
        time.set(Calendar.MINUTE, cursor.getInt(cursor.getColumnIndex("minutes")));
        ((TextView) view.findViewById(R.id.alarm_time)).setText(AlarmUtils.formatTime(context, time));
        // The days column is the weekday bit mask that AlarmDays reads.
        AlarmDays days = new AlarmDays(cursor.getInt(cursor.getColumnIndex("days")));
        ((TextView) view.findViewById(R.id.alarm_days)).setText(days.getDaysText(context, false));
        ((TextView) view.findViewById(R.id.alarm_label)).setText(cursor.getString(cursor.getColumnIndex("message")));
        // The old row's listener is dropped first, so showing the stored state writes nothing.
        CheckBox enabled = (CheckBox) view.findViewById(R.id.alarm_enabled);
        enabled.setOnCheckedChangeListener(null);
        // Only the value 1 counts as on.
        enabled.setChecked(cursor.getInt(cursor.getColumnIndex("enabled")) == 1);
        // Rows are recycled for other alarms, so each bind gets a listener with this row's id.
        enabled.setOnCheckedChangeListener(new AlarmEnableListener(clock, id));
        // A fresh listener for the same reason, so the menu acts on the alarm shown now.
        view.setOnCreateContextMenuListener(new AlarmMenuListener(id));
    }
}
