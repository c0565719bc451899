package com.bralenia.smile.alarm;

import android.view.View;

/**
 * Hides the clock face so the alarms take the screen, and keeps that choice in "show_clock".
 */
final class ShowAlarmsListener
        implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Saved with apply, which does not block the UI thread while the file is written.
        clock.alarmPrefs.edit().putBoolean("show_clock", false).apply();
        clock.findViewById(R.id.clock_layout).setVisibility(View.GONE);
    }

    ShowAlarmsListener(AlarmClock alarmclock) {
        clock = alarmclock;
    }

    final AlarmClock clock;
}
