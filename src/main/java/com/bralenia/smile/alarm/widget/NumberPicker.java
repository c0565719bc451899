// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm.widget;
import android.content.Context; import android.util.AttributeSet; import android.widget.LinearLayout;
public class NumberPicker extends LinearLayout { public NumberPicker(Context c, AttributeSet a) { super(c, a); } public int getCurrent() { return 0; } public void setCurrent(int v) {} }
