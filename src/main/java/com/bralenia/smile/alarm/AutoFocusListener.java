/*
 * Auto-focus callback created by AutoFocusClickListener; it does nothing with the success flag or
 * the camera it receives.
 */
package com.bralenia.smile.alarm;

import android.hardware.Camera;

/**
 * Stub callback for Android camera auto-focus
 */
final class AutoFocusListener implements Camera.AutoFocusCallback {
    final AutoFocusClickListener clickListener;

    AutoFocusListener(AutoFocusClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onAutoFocus(boolean success, Camera camera) {}
}
