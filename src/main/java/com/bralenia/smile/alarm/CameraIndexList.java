package com.bralenia.smile.alarm;

import org.opencv.android.CameraBridgeViewBase;

import java.util.LinkedList;

/**
 * Collection of camera indices (front vs. back).
 */
final class CameraIndexList extends LinkedList<Integer> {
    /**
     * The first element is the active camera; the front camera is present only when one is found,
     * and the back camera is always the last element.
     */
    final OpenCVActivity activity;

    CameraIndexList(OpenCVActivity activity) {
        super();
        this.activity = activity;
        if (OpenCVActivity.findFrontCameraIndex() != -1) {
            add(CameraBridgeViewBase.CAMERA_ID_FRONT);
        }
        add(CameraBridgeViewBase.CAMERA_ID_BACK);
    }
}
