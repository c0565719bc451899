/*
 * On click, asks the activity's camera view to auto-focus, passing a callback that ignores the
 * focus result.
 */
package com.bralenia.smile.alarm;

import android.view.View;

/**
 * Requests camera auto-focus when clicked
 */
final class AutoFocusClickListener implements View.OnClickListener {
    final OpenCVActivity activity;

    AutoFocusClickListener(OpenCVActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.cameraView.requestAutoFocus(new AutoFocusListener(this));
    }
}
