/*
 * Closes every open drawer of the AlarmClock's drawer layout when the attached view is clicked.
 */
package com.bralenia.smile.alarm;

import android.view.View;

final class DrawerCloseListener
        implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        clock.drawerLayout.closeDrawers();
    }

    DrawerCloseListener(AlarmClock alarmclock) {
        clock = alarmclock;
    }

    final AlarmClock clock;
}
