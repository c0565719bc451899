/*
 * Closes the OpenCV activity with result code 300 and an empty intent, carrying no extras, when
 * the button is clicked.
 */
package com.bralenia.smile.alarm;

import android.content.Intent;
import android.view.View;

/**
 * Return cancelled result
 */
final class CancelResultListener implements View.OnClickListener {
    final OpenCVActivity activity;

    CancelResultListener(OpenCVActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(View v) {
        Intent resultIntent = new Intent();
        activity.setResult(300, resultIntent);
        activity.finish();
    }
}
