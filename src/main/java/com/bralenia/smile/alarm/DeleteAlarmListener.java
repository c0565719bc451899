package com.bralenia.smile.alarm;

import android.content.ContentUris;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.widget.CursorAdapter;
import android.widget.ListView;

/**
 * The OK of the delete dialog: deletes the alarm whose id is the menu item's id, schedules the
 * next alarm again and refreshes the list.
 */
final class DeleteAlarmListener
        implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The menu item's id must be the alarm's row id, because it is the only link to the alarm
        // here.
        clock.getContentResolver().delete(ContentUris.withAppendedId(AlarmProvider.CONTENT_URI, item.getItemId()), null, null);
        // Scheduling runs after the delete so the deleted alarm cannot stay the next one to ring.
        AlarmUtils.scheduleNextAlarm(clock);
        ((CursorAdapter) ((ListView) clock.findViewById(R.id.alarms_list)).getAdapter()).getCursor().requery();
        // Runs after the requery so the message matches the new row count.
        clock.updateEmptyMessage();
    }

    DeleteAlarmListener(AlarmClock alarmclock, MenuItem menuitem) {
        clock = alarmclock;
        item = menuitem;
    }

    final AlarmClock clock;
    private final MenuItem item;
}
