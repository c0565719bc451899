package com.bralenia.smile.alarm;

import android.content.DialogInterface;

/**
 * A challenge dialog closed (solved or cancelled): another one may open.
 */
final class AlertDismissListener implements DialogInterface.OnDismissListener {
    final AlarmAlert alert;

    AlertDismissListener(AlarmAlert alert) {
        this.alert = alert;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Cleared on every close, so a cancelled challenge does not block the next one.
        alert.dialogShowing = false;
    }
}
