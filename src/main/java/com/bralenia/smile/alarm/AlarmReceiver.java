// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.content.*;
public class AlarmReceiver extends BroadcastReceiver { public void onReceive(Context c, Intent i) {} }
