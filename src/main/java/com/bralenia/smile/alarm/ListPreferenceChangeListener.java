/*
 * Applies a chosen list entry to the preference by hand, saves it through SetAlarm and refreshes
 * the screen.
 */
package com.bralenia.smile.alarm;

import android.preference.ListPreference;
import android.preference.Preference;

/**
 * Saves the chosen list value and refreshes the screen
 */
final class ListPreferenceChangeListener implements Preference.OnPreferenceChangeListener {
    final SetAlarm activity;

    ListPreferenceChangeListener(SetAlarm activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object objValue) {
        ListPreference listPref = (ListPreference) preference;
        int newIndex = listPref.findIndexOfValue((String) objValue);
        listPref.setValueIndex(newIndex);
        SetAlarm.saveListPreference(listPref);
        activity.updateUi(false);
        // Returning false keeps the framework from storing the value again; setValueIndex has
        // already applied it.
        return false;
    }
}
