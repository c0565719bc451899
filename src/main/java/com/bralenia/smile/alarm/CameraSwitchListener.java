/*
 * Rotates the activity's camera index list and restarts the preview on the camera now at its head.
 */
package com.bralenia.smile.alarm;

import android.view.View;

/**
 * Listener for switching camera images
 */
final class CameraSwitchListener implements View.OnClickListener {
    final OpenCVActivity activity;
    CameraSwitchListener(OpenCVActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.cameraView.stopPreview();
        // Moving the head to the tail makes the next entry active; with front and back present
        // each click toggles between them, with one entry it stays.
        activity.cameraIndices.addLast(activity.cameraIndices.removeFirst());
        activity.cameraView.setCameraIndex(activity.cameraIndices
                .getFirst());
        activity.cameraView.startPreview();
    }
}
