/*
 * Finishes the held AlarmClock activity when any button of its dialog is clicked, because the
 * which argument is ignored.
 */
package com.bralenia.smile.alarm;

import android.content.DialogInterface;

final class AlarmCloseDialogListener
        implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        clock.finish();
    }

    AlarmCloseDialogListener(AlarmClock alarmclock) {
        clock = alarmclock;
    }

    final AlarmClock clock;
}
