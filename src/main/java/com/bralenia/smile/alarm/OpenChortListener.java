/*
 * Closes AlarmClock's drawer and starts ActivityProg with an explicit intent. The clock serves
 * only as the context and as the owner of the drawer.
 */
package com.bralenia.smile.alarm;

import android.content.Intent;
import android.view.View;

/**
 * Opens ActivityProg from the drawer.
 */
final class OpenChortListener
        implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        clock.drawerLayout.closeDrawers();
        clock.startActivity(new Intent(clock, ActivityProg.class));
    }

    OpenChortListener(AlarmClock alarmclock) {
        clock = alarmclock;
    }

    final AlarmClock clock;
}
