package com.bralenia.smile.alarm;

/**
 * Stops the sound, hides the alarm and finishes the alert
 */
final class AlarmAlertCallback implements AlarmDismissCallback {
    final AlarmAlert alert;
    AlarmAlertCallback(AlarmAlert alert) {
        this.alert = alert;
    }
    
    @Override
    public final void onDismiss() {
        alert.stopSound();
        // The button is disabled before the alarm is hidden so it cannot dismiss a second time.
        alert.dismissButton.setEnabled(false);
        alert.hideAlarm();
        AlarmAlert.finishAndRecord(alert);
    }
}
