package com.bralenia.smile.alarm;

import java.util.LinkedList;

/**
 * Collection of camera indices (front vs. back).
 */
final class CameraIndexList extends LinkedList {
    /**
     * The first element is the active camera; 98 is present only when a front camera is found, and
     * 99 is always the last element.
     */
    final OpenCVActivity activity;

    CameraIndexList(OpenCVActivity activity) {
        super();
        this.activity = activity;
        if (OpenCVActivity.findFrontCameraIndex() != -1) {
            add(98);
        }
        add(99);
    }
}
