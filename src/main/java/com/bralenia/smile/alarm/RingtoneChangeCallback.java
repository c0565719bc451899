/*
 * Stores a picked ringtone URI as the default_alarm preference and shows the ringtone's title as
 * the ringtone preference summary.
 */
package com.bralenia.smile.alarm;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

/**
 * Saves the picked ringtone as default and shows its title
 */
final class RingtoneChangeCallback implements RingtonePickCallback {
    final SettingsActivity activity;

    RingtoneChangeCallback(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRingtonePicked(Uri uri) {
        Ringtone ringTone = RingtoneManager.getRingtone(activity, uri);
        // A URI that RingtoneManager cannot resolve is ignored: nothing is saved and the summary
        // stays.
        if (ringTone != null) {
            // commit writes the preference synchronously before the summary changes.
            activity.preferences.edit()
                    .putString("default_alarm", uri.toString()).commit();
            activity.ringtonePreference.setSummary(ringTone
                    .getTitle(activity));
        }
    }
}
