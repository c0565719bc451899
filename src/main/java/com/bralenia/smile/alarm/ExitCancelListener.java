package com.bralenia.smile.alarm;

import android.app.Dialog;
import android.view.View;

/**
 * The No of the exit dialog: closes the dialog and stays.
 */
final class ExitCancelListener
        implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View paramView) {
        dialog.dismiss();
    }

    ExitCancelListener(AlarmClock alarmclock, Dialog dialog1) {
        clock = alarmclock;
        dialog = dialog1;
    }

    final AlarmClock clock;
    private final Dialog dialog;
}
