package com.bralenia.smile.alarm;

import android.preference.EditTextPreference;
import android.preference.Preference;

/**
 * Takes the new label and saves it
 */
final class LabelChangeListener implements Preference.OnPreferenceChangeListener {
    final SetAlarm activity;

    LabelChangeListener(SetAlarm activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object objValue) {
        ((EditTextPreference) preference).setText((String) objValue);
        // updateUi(true) saves the label from the preference, so setText must run before it.
        activity.updateUi(true);
        // The text is already set, so the preference does not set it a second time.
        return false;
    }
}
