/*
 * Sets a chosen list value on the preference and shows that entry's label as the summary.
 */
package com.bralenia.smile.alarm;

import android.preference.ListPreference;
import android.preference.Preference;

final class SettingsListListener implements Preference.OnPreferenceChangeListener {
    final SettingsActivity activity;
    SettingsListListener(SettingsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final boolean onPreferenceChange(Preference preference, Object objValue) {
        ListPreference listPref = (ListPreference) preference;
        int newIndex = listPref.findIndexOfValue((String) objValue);
        listPref.setValueIndex(newIndex);
        // getEntry reads the label for the index just set, so setValueIndex must come first.
        listPref.setSummary(listPref.getEntry());
        return true;
    }
}
