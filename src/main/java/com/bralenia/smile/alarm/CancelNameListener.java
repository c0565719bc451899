package com.bralenia.smile.alarm;

import android.app.Dialog;
import android.view.View;

/**
 * The Cancel of the name dialog: closes it without saving.
 */
final class CancelNameListener
        implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Nothing is written, so the alarm keeps its old name.
        dialog.dismiss();
    }

    CancelNameListener(AlarmClock alarmclock, Dialog dialog) {
        clock = alarmclock;
        this.dialog = dialog;
    }

    final AlarmClock clock;
    private final Dialog dialog;
}
