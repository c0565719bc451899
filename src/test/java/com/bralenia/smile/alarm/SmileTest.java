package com.bralenia.smile.alarm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.CameraBridgeViewBase.CvCameraViewFrame;
import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.engine.OpenCVManagerStandIn;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(org.robolectric.RobolectricTestRunner.class)
@Config(shadows = SmileTest.CameraShadow.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SmileTest {
    @Implements(Camera.class)
    public static class CameraShadow extends ShadowCamera {
        static CameraShadow live;
        static Camera.PictureCallback jpeg;

        @Implementation
        protected void startPreview() {
            super.startPreview();
            live = this;
        }

        @Implementation
        protected void takePicture(Camera.ShutterCallback s, Camera.PictureCallback r, Camera.PictureCallback j) {
            jpeg = j;
        }

        String flash() {
            return getParameters().getFlashMode();
        }
    }

    Application app;
    OpenCVActivity cv;

    @Before
    public void setUp() throws Exception {
        new ProcessBuilder("scripts/fetch-photos.sh").inheritIO().start().waitFor();
        app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 2; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = i;
            ShadowCamera.addCameraInfo(i, info);
        }
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    void manager() {
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("org.opencv.engine.BIND").setPackage("org.opencv.engine"),
                new ComponentName("org.opencv.engine", "Engine"), new OpenCVManagerStandIn());
    }

    void open() {
        cv = Robolectric.buildActivity(OpenCVActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((ShadowSurfaceView) Shadow.extract(cv.cameraView)).getFakeSurfaceHolder()
                .emitSurfaceChanged(PixelFormat.RGBA_8888, 640, 480);
    }

    static CvCameraViewFrame frame(Mat bgr) {
        Mat rgba = new Mat(), gray = new Mat();
        Imgproc.cvtColor(bgr, rgba, Imgproc.COLOR_BGR2RGBA);
        Imgproc.cvtColor(bgr, gray, Imgproc.COLOR_BGR2GRAY);
        return new CvCameraViewFrame() {
            public Mat rgba() { return rgba; }
            public Mat gray() { return gray; }
        };
    }

    @Test
    public void smile() throws Exception {
        manager();
        open();
        assertFalse(cv.faceCascade.empty());
        assertFalse(cv.smileCascade.empty());
        assertNotNull(CameraShadow.live);
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        cv.onCameraFrame(frame(Imgcodecs.imread("target/photos/camera.png")));
        assertNull(CameraShadow.jpeg);

        Mat bgr = Imgcodecs.imread("target/photos/astronaut.png");
        Thread worker = new Thread(() -> cv.onCameraFrame(frame(bgr)));
        worker.start();
        while (CameraShadow.jpeg == null) Thread.sleep(10);
        MatOfByte jpg = new MatOfByte();
        Imgcodecs.imencode(".jpg", bgr, jpg);
        CameraShadow.jpeg.onPictureTaken(jpg.toArray(), null);
        shadowOf(Looper.getMainLooper()).idle();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Smile Detected!", ShadowToast.getTextOfLatestToast());
        assertEquals(200, shadowOf(cv).getResultCode());
        String name = shadowOf(cv).getResultIntent().getStringExtra("nameofpic");
        assertTrue(new File(AlarmApplication.appFolderPath, name).exists());
    }

    @Test
    public void controls() {
        manager();
        open();
        cv.findViewById(R.id.smile_flash).performClick();
        assertEquals(1f, cv.getWindow().getAttributes().screenBrightness, 0);
        assertEquals(R.drawable.ic_action_flash_on, shadowOf(cv.flashImage.getDrawable()).getCreatedFromResId());
        cv.findViewById(R.id.smile_flash).performClick();
        cv.findViewById(R.id.smile_switch).performClick();
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        cv.findViewById(R.id.smile_flash).performClick();
        assertEquals("torch", CameraShadow.live.flash());
        cv.findViewById(R.id.smile_switch).performClick();
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        cv.cameraView.performClick();
        assertTrue(CameraShadow.live.hasRequestedAutoFocus());
    }

    @Test
    public void noManager() {
        shadowOf(app).declareActionUnbindable("org.opencv.engine.BIND");
        open();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("OpenCV Manager"));
    }
}
