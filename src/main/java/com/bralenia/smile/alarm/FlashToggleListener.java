/*
 * Each click rotates the activity's flash icon list, shows the icon now at its head and applies
 * that flash state to the active camera taken from the head of the camera index list. On the back
 * camera the torch is switched. On the front camera, flash on turns the preview background white
 * and forces full screen brightness, and flash off restores the system brightness and clears the
 * background.
 */
package com.bralenia.smile.alarm;

import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import org.opencv.android.CameraBridgeViewBase;

/**
 * Listener for toggling between camera flash modes
 */
final class FlashToggleListener implements View.OnClickListener {
    final OpenCVActivity activity;
    FlashToggleListener(OpenCVActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // With two icons, rotating toggles the state: off at the head becomes on, and the reverse.
        activity.flashIcons.addLast(activity.flashIcons.removeFirst());
        activity.flashImage.setImageResource(activity.flashIcons
                .getFirst());
        // The icon id doubles as the flash state, so these cases must use the same drawables that
        // FlashIconList holds.
        switch (activity.flashIcons.getFirst()) {
            case R.drawable.ic_action_flash_off:
                // The front camera fakes flash with a white full-brightness screen; the back one
                // uses the torch.
                switch (activity.cameraIndices.getFirst()) {
                    case CameraBridgeViewBase.CAMERA_ID_FRONT:
                        WindowManager.LayoutParams lpNoFlash = activity.getWindow().getAttributes();
                        lpNoFlash.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                        activity.getWindow().setAttributes(lpNoFlash);
                        // Clearing the background undoes the white set when front flash was turned
                        // on.
                        activity.cameraView.setBackgroundDrawable(null);
                        break;
                    case CameraBridgeViewBase.CAMERA_ID_BACK:
                        activity.cameraView.setTorch(false);
                        break;
                }
                break;
            case R.drawable.ic_action_flash_on:
                switch (activity.cameraIndices.getFirst()) {
                    case CameraBridgeViewBase.CAMERA_ID_FRONT:
                        activity.cameraView.setBackgroundColor(Color.WHITE);
                        WindowManager.LayoutParams lpFlash = activity.getWindow().getAttributes();
                        lpFlash.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
                        activity.getWindow().setAttributes(lpFlash);
                        break;
                    case CameraBridgeViewBase.CAMERA_ID_BACK:
                        activity.cameraView.setTorch(true);
                        break;
                }
                break;
        }
    }
}
