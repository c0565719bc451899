/*
 * Forwards a tap on the ringing screen's dismiss button to dismissAlarm of the AlarmAlert it was
 * built with.
 */
package com.bralenia.smile.alarm;

import android.view.View;

/**
 * Dismiss button of the ringing screen
 */
final class DismissClickListener implements View.OnClickListener {
    final AlarmAlert alert;

    DismissClickListener(AlarmAlert alert) {
        this.alert = alert;
    }

    @Override
    public final void onClick(View v) {
        alert.dismissAlarm();
    }
}
