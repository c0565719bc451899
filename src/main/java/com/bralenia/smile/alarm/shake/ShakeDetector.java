// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm.shake;
import android.content.Context;
public final class ShakeDetector { public ShakeDetector(Context c) {} public void setListener(AlarmEventCallback l) {} public void start() {} public void stop() {} }
