/*
 * Updates a seek bar preference's summary from its formatValue text on each change.
 */
package com.bralenia.smile.alarm;

import android.preference.Preference;

import com.bralenia.smile.alarm.preference.SeekBarPreference;

/**
 * Updating the summary on settings screen.
 */
final class SettingsSeekBarListener implements Preference.OnPreferenceChangeListener {
    final SettingsActivity activity;

    SettingsSeekBarListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object objValue) {
        final SeekBarPreference pref = (SeekBarPreference) preference;
        pref.setSummary(pref.formatValue());
        // Returning true lets the preference store the new value.
        return true;
    }
}
