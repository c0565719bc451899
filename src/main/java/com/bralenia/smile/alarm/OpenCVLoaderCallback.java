package com.bralenia.smile.alarm;

import android.content.Context;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;

/**
 * Loads the cascade classifiers and starts the preview once OpenCV is connected.
 */
final class OpenCVLoaderCallback extends BaseLoaderCallback {
    final OpenCVActivity activity;
    OpenCVLoaderCallback(OpenCVActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    /**
     * Both cascades are loaded before the preview starts, so detection has classifiers once frames
     * arrive.
     */
    @Override
    public final void onManagerConnected(int status) {
        switch (status) {
            // Any other status goes to the base class handling.
            case LoaderCallbackInterface.SUCCESS:
                activity.faceCascade = activity.loadCascade(R.raw.lbpcascade_frontalface);
                activity.smileCascade = activity.loadCascade(R.raw.haarcascade_smile_1);
                activity.cameraView.startPreview();
                break;
            default:
                super.onManagerConnected(status);
                break;
        }
    }
}
