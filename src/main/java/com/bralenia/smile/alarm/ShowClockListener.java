package com.bralenia.smile.alarm;

import android.view.View;

/**
 * Shows the clock face above the alarms and keeps that choice in "show_clock".
 */
final class ShowClockListener
        implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // apply() writes the preference asynchronously, so the click never waits on disk; the view
        // is shown either way.
        clock.alarmPrefs.edit().putBoolean("show_clock", true).apply();
        clock.findViewById(R.id.clock_layout).setVisibility(View.VISIBLE);
    }

    ShowClockListener(AlarmClock alarmclock) {
        clock = alarmclock;
    }

    final AlarmClock clock;
}
