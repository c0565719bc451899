/*
 * Tracks at most one toast: show cancels the previous one and remembers the new one, and cancel
 * cancels and forgets it.
 */
package com.bralenia.smile.alarm;

import android.widget.Toast;

public final class ToastManager {
    private static Toast toast = null;

    public static void show(Toast t) {
        if (ToastManager.toast != null) {
            ToastManager.toast.cancel();
        }
        ToastManager.toast = t;
    }

    public static void cancel() {
        if (ToastManager.toast != null) {
            ToastManager.toast.cancel();
        }
        ToastManager.toast = null;
    }
}
