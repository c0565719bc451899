package com.bralenia.smile.alarm;

import android.view.ContextMenu;
import android.view.View;

/**
 * Builds an alarm row's context menu: every item's id is the alarm id, and its order tells
 * AlarmClock.onContextItemSelected what to do (1 edit, 2 delete, 3 preview).
 */
final class AlarmMenuListener
        implements View.OnCreateContextMenuListener {
    @Override
    public final void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo info) {
        // All three items share the alarm id as their item id. Only the order value 1, 2 or 3
        // tells them apart.
        menu.add(0, alarmId, 1, R.string.main_edit_alarm);
        menu.add(0, alarmId, 2, R.string.delete_alarm);
        menu.add(0, alarmId, 3, R.string.preview_alarm);
    }

    AlarmMenuListener(int id) {
        alarmId = id;
    }

    private final int alarmId;
}
