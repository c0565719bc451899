// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.app.Activity; import android.os.Handler; import android.os.PowerManager;
public class BedClock extends Activity { static PowerManager.WakeLock wakeLock; static Handler handler; static Runnable tickRunnable; void updateTime() {} }
