package com.bralenia.smile.alarm;

/**
 * A challenge dialog was solved: carry out what it was shown for (1 snooze, 2 dismiss).
 */
final class AlertCallback implements OnDoneListener {
    final AlarmAlert alert;
    final int alertDialog;

    AlertCallback(AlarmAlert alert, int alertDialog) {
        this.alert = alert;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onDone() {
        // Set before the action runs, so snoozeAlarm and dismissAlarm already see it.
        alert.interacted = true;
        // Any value other than 1 or 2 only marks the alert as answered.
        if (alertDialog == 1) {
            alert.snoozeAlarm();
        } else if (alertDialog == 2) {
            alert.dismissAlarm();
        }
    }
}
