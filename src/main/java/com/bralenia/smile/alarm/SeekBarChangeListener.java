/*
 * Saves the snooze seek bar through SetAlarm and refreshes the screen after each change.
 */
package com.bralenia.smile.alarm;

import android.preference.Preference;

import com.bralenia.smile.alarm.preference.SeekBarPreference;

/**
 * Saves the seek bar value and refreshes the screen
 */
final class SeekBarChangeListener implements Preference.OnPreferenceChangeListener {
    final SetAlarm alarm;

    SeekBarChangeListener(SetAlarm alarm) {
        this.alarm = alarm;
    }

    @Override
    public final boolean onPreferenceChange(Preference preference, Object objValue) {
        SeekBarPreference pref = (SeekBarPreference) preference;
        SetAlarm.saveSnooze(pref);
        alarm.updateUi(false);
        // Returning true lets the preference keep the new value.
        return true;
    }
}
