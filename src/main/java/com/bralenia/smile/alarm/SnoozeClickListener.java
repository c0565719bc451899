/*
 * Passes a tap on its view straight to the held AlarmAlert's snoozeAlarm and keeps no state of its
 * own.
 */
package com.bralenia.smile.alarm;

import android.view.View;

/**
 * Snooze button of the ringing screen
 */
final class SnoozeClickListener implements View.OnClickListener {
    final AlarmAlert alert;

    SnoozeClickListener(AlarmAlert alert) {
        this.alert = alert;
    }

    @Override
    public final void onClick(View v) {
        alert.snoozeAlarm();
    }
}
