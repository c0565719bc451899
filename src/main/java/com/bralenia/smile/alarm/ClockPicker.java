// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.app.Activity;
public class ClockPicker extends Activity { int current; void select(int i) {} }
