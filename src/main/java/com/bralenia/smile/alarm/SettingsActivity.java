// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.content.SharedPreferences; import android.preference.*;
public class SettingsActivity extends PreferenceActivity { SharedPreferences preferences; Preference ringtonePreference; }
