/*
 * Finishes the held AlarmClock activity whenever the dialog it is attached to is cancelled, such
 * as by the back key.
 */
package com.bralenia.smile.alarm;

import android.content.DialogInterface;

final class AlarmCancelListener
        implements android.content.DialogInterface.OnCancelListener {
    @Override
    public final void onCancel(DialogInterface dialog) {
        clock.finish();
    }

    AlarmCancelListener(AlarmClock alarmclock) {
        clock = alarmclock;
    }

    final AlarmClock clock;
}
