package com.bralenia.smile.alarm;

import android.view.View;

/**
 * Opens the dialog for the user's name and picture from the drawer.
 */
final class OpenNameDialogListener
        implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        clock.drawerLayout.closeDrawers();
        // AlarmClock builds the dialog; this only closes the drawer and asks for it.
        AlarmClock.showNameDialog(clock);
    }

    OpenNameDialogListener(AlarmClock alarmclock) {
        clock = alarmclock;
    }

    final AlarmClock clock;
}
