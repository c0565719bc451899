/*
 * On a shake, closes the OpenCV activity with result code 300 and an empty intent, the same result
 * the cancel button returns.
 */
package com.bralenia.smile.alarm;

import android.content.Intent;
import android.util.Log;

import com.bralenia.smile.alarm.shake.AlarmEventCallback;

/**
 * Shake gesture received. Get out of here!
 */
final class ShakeListener implements AlarmEventCallback {
    final OpenCVActivity activity;

    ShakeListener(OpenCVActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShake() {
        Log.i("TAG", "phon is shaking");
        Intent resultIntent = new Intent();
        activity.setResult(300, resultIntent);
        activity.finish();
    }
}
