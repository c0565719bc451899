package com.bralenia.smile.alarm;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;

import org.opencv.android.JavaCameraView;

/**
 * OpenCV's camera view with the camera controls the smile screen needs: preview on and off, torch,
 * focus and the picture, which CombineImagesTask saves.
 */
public class JavaCameraWrapperView extends JavaCameraView implements Camera.PictureCallback {
    /**
     * Read when the picture is taken; CombineImagesTask takes the picture size from it.
     */
    Camera.Parameters cameraParameters;
    /**
     * File name of the picture in the app folder.
     */
    String pictureFileName;

    public JavaCameraWrapperView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Releases the camera; setCameraIndex takes effect at the next startPreview.
     */
    void stopPreview() {
        disableView();
    }

    /**
     * Opens the camera and starts the frames once the surface exists.
     */
    void startPreview() {
        enableView();
    }

    void setTorch(boolean on) {
        // Parameters are read fresh each time so the camera's other settings are kept when they
        // are written back.
        cameraParameters = mCamera.getParameters();
        cameraParameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH
                : Camera.Parameters.FLASH_MODE_OFF);
        mCamera.setParameters(cameraParameters);
    }

    void requestAutoFocus(Camera.AutoFocusCallback callback) {
        mCamera.autoFocus(callback);
    }

    /**
     * The preview frames stop; onPictureTaken gets the JPEG.
     */
    void takePicture(String fileName) {
        pictureFileName = fileName;
        // Read again here so the picture size CombineImagesTask takes is the camera's current one.
        cameraParameters = mCamera.getParameters();
        mCamera.setPreviewCallback(null);
        // This view is the callback, so the JPEG arrives in onPictureTaken.
        mCamera.takePicture(null, null, this);
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        // The JPEG is passed on to the task; nothing is saved in this callback.
        new CombineImagesTask(this).execute((Object[]) new byte[][] {data});
    }
}
