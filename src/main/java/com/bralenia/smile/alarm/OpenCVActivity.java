package com.bralenia.smile.alarm;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bralenia.smile.alarm.shake.ShakeDetector;

import org.opencv.android.CameraBridgeViewBase;
import org.opencv.android.OpenCVLoader;
import org.opencv.core.Mat;
import org.opencv.core.MatOfRect;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.objdetect.CascadeClassifier;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The smile screen that AlarmAlert opens for alert type 3. Every camera frame is searched for a
 * face and the face for a smile; a smile takes the picture and returns 200 with its file name in
 * "nameofpic". Cancel and shake return 300.
 */
public class OpenCVActivity extends Activity implements CameraBridgeViewBase.CvCameraViewListener2 {
    /**
     * CombineImagesTask notifies it once the picture is saved.
     */
    static final Object lock = new Object();
    JavaCameraWrapperView cameraView;
    CameraIndexList cameraIndices;
    FlashIconList flashIcons;
    ImageView flashImage;
    CascadeClassifier faceCascade;
    CascadeClassifier smileCascade;
    private ShakeDetector shakeDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frames come in landscape; the detection needs the face upright.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // The screen stays on while the camera waits for a smile.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.smile_camera);

        cameraIndices = new CameraIndexList(this);
        cameraView = (JavaCameraWrapperView) findViewById(R.id.smile_camera_view);
        cameraView.setCameraIndex(cameraIndices.getFirst());
        // The permission is granted with the install (target SDK below 23).
        cameraView.setCameraPermissionGranted();
        cameraView.setCvCameraViewListener(this);
        cameraView.setOnClickListener(new AutoFocusClickListener(this));

        flashIcons = new FlashIconList(this);
        flashImage = (ImageView) findViewById(R.id.smile_flash);
        flashImage.setImageResource(flashIcons.getFirst());
        flashImage.setOnClickListener(new FlashToggleListener(this));
        findViewById(R.id.smile_switch).setOnClickListener(new CameraSwitchListener(this));
        findViewById(R.id.smile_cancel).setOnClickListener(new CancelResultListener(this));

        // Same file SettingsActivity writes; shake snooze is on unless the user has turned it off.
        if (getSharedPreferences("com.bralenia.smile.alarm.alarmclock_preferences", MODE_PRIVATE)
                .getBoolean("allow_shake_snooze", true)) {
            shakeDetector = new ShakeDetector(this);
            shakeDetector.setListener(new ShakeListener(this));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading is requested on every resume, because onPause stops the preview;
        // OpenCVLoaderCallback decides what happens once it is loaded.
        OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION, this, new OpenCVLoaderCallback(this, this));
        if (shakeDetector != null) {
            shakeDetector.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera while the screen is paused.
        cameraView.stopPreview();
        if (shakeDetector != null) {
            shakeDetector.stop();
        }
    }

    /**
     * Index of the first front-facing camera, -1 when there is none.
     */
    static int findFrontCameraIndex() {
        // One CameraInfo is reused for every index.
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Copies the raw cascade to a file, the only source CascadeClassifier reads.
     */
    CascadeClassifier loadCascade(int rawId) {
        // Named after the resource entry, so the face and smile cascades get separate files; the
        // file is rewritten on every load.
        File file = new File(getDir("cascade", MODE_PRIVATE), getResources().getResourceEntryName(rawId) + ".xml");
        try {
            InputStream in = getResources().openRawResource(rawId);
            FileOutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            out.close();
        } catch (IOException e) {
            Log.e("OpenCVActivity", "cannot copy cascade", e);
        }
        return new CascadeClassifier(file.getAbsolutePath());
    }

    @Override
    public void onCameraViewStarted(int width, int height) {}

    @Override
    public void onCameraViewStopped() {}

    /**
     * Runs on the camera's thread, which waits here until the picture of a smile is saved.
     */
    @Override
    public Mat onCameraFrame(CameraBridgeViewBase.CvCameraViewFrame inputFrame) {
        // Detection works on the gray frame; the colour frame is the one shown.
        Mat gray = inputFrame.gray();
        MatOfRect faces = new MatOfRect();
        faceCascade.detectMultiScale(gray, faces);
        for (Rect face : faces.toArray()) {
            MatOfRect smiles = new MatOfRect();
            // 20 neighbours keep mouths that don't smile out.
            smileCascade.detectMultiScale(gray.submat(face), smiles, 1.1, 20, 0, new Size(), new Size());
            if (!smiles.empty()) {
                runOnUiThread(new SmileToastRunnable(this));
                // takePicture is called while holding lock, so the notify from CombineImagesTask,
                // which needs lock too, cannot come before wait() releases it.
                synchronized (lock) {
                    cameraView.takePicture("smile_" + System.currentTimeMillis() + ".jpg");
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        // An interrupt is only logged; the result is still sent with the name set
                        // by takePicture.
                        Log.e("OpenCVActivity", "picture wait interrupted", e);
                    }
                }
                // pictureFileName was set before the wait, so the result names the file just
                // saved.
                Intent result = new Intent();
                result.putExtra("nameofpic", cameraView.pictureFileName);
                // The result is set before finish so the caller receives it.
                setResult(200, result);
                finish();
                // One smile is enough; the other faces in this frame are not checked.
                break;
            }
        }
        return inputFrame.rgba();
    }
}
