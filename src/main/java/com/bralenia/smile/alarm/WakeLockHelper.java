/*
 * Shares one static wake lock across the process: acquire creates and takes it only when none is
 * held, and release drops it and clears the field so the next acquire makes a fresh one.
 */
package com.bralenia.smile.alarm;

import android.content.Context;
import android.os.PowerManager;

/**
 * Keeps the screen on and the CPU awake while an alarm rings.
 */
final class WakeLockHelper {
    private static PowerManager.WakeLock wakeLock;

    @SuppressWarnings("deprecation")
    static synchronized void acquire(Context context) {
        if (wakeLock == null) {
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // These flags also turn the screen on when the lock is taken and keep it lit a little
            // after release.
            wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | PowerManager.ON_AFTER_RELEASE, "SmileTime:AlarmAlert");
            wakeLock.acquire();
        }
    }

    static synchronized void release() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }
}
