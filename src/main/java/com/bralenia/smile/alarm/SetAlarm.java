// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.net.Uri; import android.preference.*; import com.bralenia.smile.alarm.preference.SeekBarPreference;
public class SetAlarm extends PreferenceActivity implements AlarmCallback {
    AlarmDays alarmDays; Uri alarmUri;
    void updateUi(boolean b) {}
    static void saveRingtone(SetAlarm a, String s) {}
    static void saveListPreference(ListPreference p) {}
    static void saveSnooze(SeekBarPreference p) {}
    public void setAlarm(int a, boolean b, int c, int d, AlarmDays e, boolean f, String g, String h, int i, int j, int k, boolean l, int m, int n, int o, int p) {}
}
