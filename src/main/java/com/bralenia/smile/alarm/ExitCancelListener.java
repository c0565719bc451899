package com.bralenia.smile.alarm;

import android.app.Dialog;
import android.view.View;

/**
 * The No of the exit dialog: closes the dialog and stays.
 */
final class ExitCancelListener
        implements android.view.View.OnClickListener {
    /**
     * Closes only the dialog; the activity stays and nothing is saved or changed.
     */
    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }

    ExitCancelListener(AlarmClock alarmclock, Dialog dialog) {
        clock = alarmclock;
        this.dialog = dialog;
    }

    final AlarmClock clock;
    private final Dialog dialog;
}
