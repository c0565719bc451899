package com.bralenia.smile.alarm;

import android.net.Uri;

/**
 * Told about each ringtone the user picks in an AlarmPreference
 */
interface RingtonePickCallback {
    /**
     * Called once for each pick, with the uri of the chosen ringtone.
     */
    void onRingtonePicked(Uri uri);
}
