/*
 * Opens the AlarmClock's drawer view and starts one animation on each of its seven menu rows, so
 * the rows animate in as the drawer opens.
 */
package com.bralenia.smile.alarm;

import android.view.View;

final class DrawerOpenListener
        implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        clock.drawerLayout.openDrawer(clock.drawerView);
        // Row 0 uses the shared slow fade-in, while rows 1 to 6 each get their own animation
        // field.
        clock.menuLayout0.startAnimation(clock.slowFadeInAnimation);
        clock.menuLayout1.startAnimation(clock.menuAnimation1);
        clock.menuLayout2.startAnimation(clock.menuAnimation2);
        clock.menuLayout3.startAnimation(clock.menuAnimation3);
        clock.menuLayout4.startAnimation(clock.menuAnimation4);
        clock.menuLayout5.startAnimation(clock.menuAnimation5);
        clock.menuLayout6.startAnimation(clock.menuAnimation6);
    }

    DrawerOpenListener(AlarmClock alarmclock) {
        clock = alarmclock;
    }

    final AlarmClock clock;
}
