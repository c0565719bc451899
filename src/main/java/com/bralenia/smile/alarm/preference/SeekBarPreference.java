// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm.preference;
import android.content.Context; import android.preference.DialogPreference; import android.util.AttributeSet;
public class SeekBarPreference extends DialogPreference { public SeekBarPreference(Context c, AttributeSet a) { super(c, a); } public String formatValue() { return null; } }
