package com.bralenia.smile.alarm;

import android.net.Uri;

/**
 * Refreshes the screen when a ringtone is picked
 */
final class RingtoneSelectedCallback implements RingtonePickCallback {
    final SetAlarm alarm;
    RingtoneSelectedCallback(SetAlarm alarm) {
        this.alarm = alarm;
    }
    
    @Override
    public final void onRingtonePicked(Uri uri) {
        // The URI is ignored; only the screen is refreshed.
        alarm.updateUi(false);
    }
}
