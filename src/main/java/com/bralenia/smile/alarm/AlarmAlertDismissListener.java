/*
 * Counts each shake as one used snooze on the alarm alert and finishes the alert on the shake that
 * brings the remaining count to zero.
 */
package com.bralenia.smile.alarm;

import com.bralenia.smile.alarm.shake.AlarmEventCallback;

final class AlarmAlertDismissListener implements AlarmEventCallback {
    final AlarmAlert alert;

    AlarmAlertDismissListener(AlarmAlert alert) {
        this.alert = alert;
    }

    @Override
    public final void onShake() {
        alert.decrementSnooze();
        if (alert.snoozesLeft == 0) {
            alert.finish();
        }
    }
}
