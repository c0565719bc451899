package com.bralenia.smile.alarm;

import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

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
        // Rotating the icon list switches flash state, and its first element is the new mode.
        activity.resolutionList.addLast((Integer) activity.resolutionList.removeFirst());
        activity.flashImage.setImageResource((Integer) activity.resolutionList
                .getFirst());
        switch ((Integer) activity.resolutionList.getFirst()) {
            case R.drawable.ic_action_flash_off:
                // 98 fakes flash with a white full-brightness screen; 99 uses the torch.
                switch ((Integer) activity.cameraIndices.getFirst()) {
                    case 98:
                        WindowManager.LayoutParams lpNoFlash = activity.getWindow().getAttributes();
                        // Restores the system brightness setting, undoing the full brightness set
                        // when flash is turned on.
                        lpNoFlash.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                        activity.getWindow().setAttributes(lpNoFlash);
                        activity.cameraView.setBackgroundDrawable(null);
                        break;
                    case 99:
                        activity.cameraView.setTorch(false);
                        break;
                }
                break;
            case R.drawable.ic_action_flash_on:
                switch ((Integer) activity.cameraIndices.getFirst()) {
                    case 98:
                        activity.cameraView.setBackgroundColor(Color.WHITE);
                        WindowManager.LayoutParams lpFlash = activity.getWindow().getAttributes();
                        // 1 is the highest window brightness.
                        lpFlash.screenBrightness = 1;
                        activity.getWindow().setAttributes(lpFlash);
                        break;
                    case 99:
                        activity.cameraView.setTorch(true);
                        break;
                }
                break;
        }
    }
}
