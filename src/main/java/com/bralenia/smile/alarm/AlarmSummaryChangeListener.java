/*
 * Shows a newly chosen preference value as that preference's summary and saves it as the ringtone
 * through SetAlarm.
 */
package com.bralenia.smile.alarm;

import android.preference.Preference;

/**
 * Shows the new value as summary and saves it
 */
final class AlarmSummaryChangeListener implements Preference.OnPreferenceChangeListener {
    final SetAlarm activity;

    AlarmSummaryChangeListener(SetAlarm activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceChange(Preference pref, Object newValue) {
        pref.setSummary((String) newValue);
        SetAlarm.saveRingtone(activity, (String) newValue);
        // Returning true lets the preference store the new value itself.
        return true;
    }
}
