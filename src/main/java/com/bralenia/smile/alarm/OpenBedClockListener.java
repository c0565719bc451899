/*
 * Launches BedClock from AlarmClock with request code 2, so its result returns to AlarmClock, and
 * then closes the drawers.
 */
package com.bralenia.smile.alarm;

import android.content.Intent;
import android.view.View;

final class OpenBedClockListener
        implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(clock, BedClock.class);
        clock.startActivityForResult(intent, 2);
        clock.drawerLayout.closeDrawers();
    }

    OpenBedClockListener(AlarmClock alarmclock) {
        clock = alarmclock;
    }

    final AlarmClock clock;
}
