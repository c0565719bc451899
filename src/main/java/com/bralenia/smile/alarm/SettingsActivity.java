/*
 * Shows the app-wide defaults kept in the named preferences file that OpenCVActivity also reads.
 * onCreate binds the PreferenceManager to that file before inflating the xml. It then fills the
 * ringtone, snooze and timeout summaries from the saved values. Finally it attaches
 * RingtoneChangeCallback, SettingsSeekBarListener and SettingsListListener so that later changes
 * reach this activity.
 */
package com.bralenia.smile.alarm;

import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.widget.Button;

import com.bralenia.smile.alarm.preference.SeekBarPreference;

/**
 * The app's settings, kept in the file the other screens read; each summary shows the saved value.
 */
public class SettingsActivity extends PreferenceActivity {
    SharedPreferences preferences;
    AlarmPreference ringtonePreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.holder);
        // This has to come before addPreferencesFromResource. Otherwise the preferences would bind
        // to the default file, and the other screens would never see these values.
        getPreferenceManager().setSharedPreferencesName("com.bralenia.smile.alarm.alarmclock_preferences");
        addPreferencesFromResource(R.xml.settings);
        preferences = getPreferenceManager().getSharedPreferences();

        ringtonePreference = (AlarmPreference) findPreference("default_alarm");
        ringtonePreference.setRingtoneListener(new RingtoneChangeCallback(this));
        String alert = preferences.getString("default_alarm", null);
        // With no saved ringtone, new alarms take the system's default alarm sound.
        ringtonePreference.ringtoneUri = alert != null ? Uri.parse(alert)
                : RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
        // getRingtone returns null when the uri cannot be opened. In that case the summary keeps
        // the text from the xml.
        Ringtone ringtone = RingtoneManager.getRingtone(this, ringtonePreference.ringtoneUri);
        if (ringtone != null) {
            ringtonePreference.setSummary(ringtone.getTitle(this));
        }

        SeekBarPreference snooze = (SeekBarPreference) findPreference("default_snooze");
        snooze.setOnPreferenceChangeListener(new SettingsSeekBarListener(this));
        snooze.setSummary(snooze.formatValue());

        ListPreference timeout = (ListPreference) findPreference("default_timeout");
        timeout.setOnPreferenceChangeListener(new SettingsListListener(this));
        // getEntry is the label of the saved value, or null when that value matches no entry.
        timeout.setSummary(timeout.getEntry());

        ((Button) findViewById(R.id.backPrefBurron)).setOnClickListener(new SettingsCancelListener(this));
    }
}
