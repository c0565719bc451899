// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.content.Context; import android.preference.ListPreference; import android.util.AttributeSet;
public class RepeatPreference extends ListPreference { AlarmDays days = new AlarmDays(); public RepeatPreference(Context c, AttributeSet a) { super(c, a); } }
