package com.bralenia.smile.alarm;

import android.app.Dialog;
import android.view.View;

/**
 * The Yes of the exit dialog: closes the dialog and leaves the main screen.
 */
final class ExitConfirmListener
        implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // The dialog is dismissed before finish so it does not outlive the activity's window.
        dialog.dismiss();
        clock.finish();
    }

    ExitConfirmListener(AlarmClock alarmclock, Dialog dialog) {
        clock = alarmclock;
        this.dialog = dialog;
    }

    final AlarmClock clock;
    private final Dialog dialog;
}
