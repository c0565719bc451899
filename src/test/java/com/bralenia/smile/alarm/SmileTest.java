/*
 * Runs a smile alarm from start to finish. An alarm row of alert type 3 fires through
 * AlarmManager, and AlarmAlert starts OpenCVActivity for a result. The tests then feed that screen
 * camera frames, a JPEG, sensor events and clicks, and pass its result back to AlarmAlert.
 * CameraShadow replaces the device camera and keeps the last camera that started previewing in a
 * static field; preview pushes frames through it and the JPEG callback is caught there. Frames are
 * processed on the camera view's own worker thread, so the tests poll with 10 ms sleeps, bounded
 * at 20 s, rather than relying on the looper. fire, which calls open, must run before anything
 * reads cv or CameraShadow.live.
 */
package com.bralenia.smile.alarm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.JavaCameraView;
import org.opencv.core.*;
import org.opencv.engine.OpenCVManagerStandIn;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

import java.io.File;
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
// A phone held sideways: its camera view is big enough for the 640x480 preview.
@Config(shadows = SmileTest.CameraShadow.class, qualifiers = "w731dp-h411dp-land-xxhdpi")
public class SmileTest {
    /** The device's camera: the test hands the preview callback its frames and takePicture's callback the JPEG. */
    @Implements(Camera.class)
    public static class CameraShadow extends ShadowCamera {
        /**
         * Set by each startPreview, so after a camera switch it points at the camera that opened
         * last.
         */
        static CameraShadow live;
        /**
         * takePicture stores only the JPEG callback and never calls it, leaving the test to
         * deliver the picture bytes.
         */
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

        Camera.Size previewSize() {
            return getParameters().getPreviewSize();
        }
    }

    Application app;
    AlarmAlert alert;
    /**
     * The intent AlarmAlert started for a result; it is reused to open the camera screen again and
     * as the request when the result is delivered.
     */
    Intent camera;
    OpenCVActivity cv;

    @Before
    public void setUp() throws Exception {
        // Runs the script and waits for it to exit before any test reads the images under
        // target/photos.
        new ProcessBuilder("scripts/fetch-photos.sh").inheritIO().start().waitFor();
        app = RuntimeEnvironment.getApplication();
        // Camera ids 0 and 1 get facing values 0 and 1, the back and front constants of
        // Camera.CameraInfo, so the screen has two cameras to switch between.
        for (int i = 0; i < 2; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = i;
            ShadowCamera.addCameraInfo(i, info);
        }
        // Both statics outlive a test, so they are cleared here.
        CameraShadow.jpeg = null;
        CameraShadow.live = null;
        // AsyncTask work runs inline on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Installs the org.opencv.engine package and maps its BIND intent to an
        // OpenCVManagerStandIn binder, so binding to that service succeeds unless a test declares
        // the action unbindable.
        PackageInfo manager = new PackageInfo();
        manager.packageName = "org.opencv.engine";
        shadowOf(app.getPackageManager()).installPackage(manager);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("org.opencv.engine.BIND").setPackage("org.opencv.engine"),
                new ComponentName("org.opencv.engine", "Engine"), new OpenCVManagerStandIn());
    }

    /** A smile alarm goes off: AlarmAlert starts the camera screen, whose surface comes up. */
    void fire() throws Exception {
        Uri uri = AlarmUtils.getAlarmUri(app);
        ContentValues v = new ContentValues();
        // Alert type 3 is the type under which AlarmAlert starts the camera screen here.
        v.put("alert_type", 3);
        app.getContentResolver().update(uri, v, null, null);
        AlarmUtils.scheduleNextAlarm(app);
        // Sending the scheduled PendingIntent and idling lets it start AlarmAlert, whose intent is
        // then taken from the application's queue of started activities.
        shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
        idle();
        ActivityController<AlarmAlert> c = Robolectric.buildActivity(AlarmAlert.class, shadowOf(app).getNextStartedActivity()).setup();
        alert = c.get();
        camera = shadowOf(alert).getNextStartedActivityForResult().intent;
        // AlarmAlert is paused and stopped, as it would be behind the camera screen, but stays
        // alive to receive the result.
        c.pause().stop();
        open();
    }

    void open() {
        cv = Robolectric.buildActivity(OpenCVActivity.class, camera).setup().get();
        idle();
        ((ShadowSurfaceView) Shadow.extract(cv.cameraView)).getFakeSurfaceHolder()
                .emitSurfaceChanged(PixelFormat.RGBA_8888, 640, 480);
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void result() {
        // Hands the camera screen's result code and intent to AlarmAlert as the result of its
        // request.
        shadowOf(alert).receiveResult(camera, shadowOf(cv).getResultCode(), shadowOf(cv).getResultIntent());
    }

    /** The camera hands the preview callback the middle of a photo, on black of the preview size, as an NV21 frame. */
    static void preview(String photo) {
        Camera.Size size = CameraShadow.live.previewSize();
        // With a 640x480 preview and a 512x512 photo, w=512 and h=480, so photo rows 16 to 495
        // land in columns 64 to 575 of the black frame.
        Mat bgr = Imgcodecs.imread(photo), yuv = new Mat();
        Mat frame = new Mat(size.height, size.width, CvType.CV_8UC3, Scalar.all(0));
        int w = Math.min(bgr.cols(), size.width), h = Math.min(bgr.rows(), size.height);
        bgr.submat(new Rect((bgr.cols() - w) / 2, (bgr.rows() - h) / 2, w, h))
                .copyTo(frame.submat(new Rect((size.width - w) / 2, (size.height - h) / 2, w, h)));
        // YV12 holds the full Y plane, then a quarter-size V plane, then U; NV21 keeps Y and
        // interleaves V,U pairs after it. For 640x480 this gives y=307200, q=76800 and 460800
        // bytes in all; q is exact only for even width and height.
        Imgproc.cvtColor(frame, yuv, Imgproc.COLOR_BGR2YUV_YV12);
        byte[] yv12 = new byte[(int) yuv.total()], nv21 = new byte[yv12.length];
        yuv.get(0, 0, yv12);
        int y = size.width * size.height, q = y / 4;
        System.arraycopy(yv12, 0, nv21, 0, y);
        for (int i = 0; i < q; i++) {
            nv21[y + 2 * i] = yv12[y + i];
            nv21[y + 2 * i + 1] = yv12[y + q + i];
        }
        CameraShadow.live.invokePreviewCallback(nv21);
    }

    /** Waits, 20 s at most, until the camera view's worker thread is back waiting for a frame. */
    void waiting(Thread worker) throws Exception {
        // The worker counts as idle when this private flag is false and its thread is in the
        // WAITING state.
        Field ready = JavaCameraView.class.getDeclaredField("mCameraFrameReady");
        ready.setAccessible(true);
        // Loops up to 2000 times with 10 ms sleeps and stops early if the worker dies; the asserts
        // then fail on a dead worker or on a frame still flagged ready.
        for (int i = 0; i < 2000 && worker.isAlive()
                && (ready.getBoolean(cv.cameraView) || worker.getState() != Thread.State.WAITING); i++) {
            Thread.sleep(10);
        }
        assertTrue(worker.isAlive());
        assertFalse(ready.getBoolean(cv.cameraView));
    }

    @Test
    public void smileEndsAlarm() throws Exception {
        fire();
        // Both classifier cascades must be loaded before any frame is sent.
        assertFalse(cv.faceCascade.empty() || cv.smileCascade.empty());
        assertTrue(CameraShadow.live.isPreviewing());
        Field thread = JavaCameraView.class.getDeclaredField("mThread");
        thread.setAccessible(true);
        Thread worker = (Thread) thread.get(cv.cameraView);

        // The first photo is processed without a picture being taken and without the screen
        // finishing.
        preview("target/photos/camera.png");
        waiting(worker);
        assertNull(CameraShadow.jpeg);
        assertFalse(cv.isFinishing());

        // The second photo makes the screen call takePicture; the loop waits until the JPEG
        // callback has been stored.
        preview("target/photos/astronaut.png");
        for (int i = 0; i < 2000 && CameraShadow.jpeg == null && worker.isAlive(); i++) Thread.sleep(10);
        assertNotNull(CameraShadow.jpeg);
        MatOfByte jpg = new MatOfByte();
        // The callback is given the same photo encoded as JPEG.
        Imgcodecs.imencode(".jpg", Imgcodecs.imread("target/photos/astronaut.png"), jpg);
        CameraShadow.jpeg.onPictureTaken(jpg.toArray(), null);
        idle();
        // Waits for the screen to finish and for the worker to go idle before idling the looper
        // and reading the toast and result.
        for (int i = 0; i < 2000 && !cv.isFinishing(); i++) Thread.sleep(10);
        waiting(worker);
        idle();
        assertEquals("Smile Detected!", ShadowToast.getTextOfLatestToast());
        // Result code 200 carries the saved picture's file name under nameofpic, relative to
        // AlarmApplication.appFolderPath.
        assertEquals(200, shadowOf(cv).getResultCode());
        String name = shadowOf(cv).getResultIntent().getStringExtra("nameofpic");
        assertTrue(new File(AlarmApplication.appFolderPath, name).exists());

        // With that result, AlarmAlert finishes and starts Image with the name as photoPath; Image
        // loads its bitmap from the full path.
        result();
        assertTrue(alert.isFinishing());
        Intent shown = shadowOf(alert).getNextStartedActivity();
        assertEquals(name, shown.getStringExtra("photoPath"));
        Image image = Robolectric.buildActivity(Image.class, shown).setup().get();
        idle();
        assertEquals(new File(AlarmApplication.appFolderPath, name).getPath(),
                shadowOf(((BitmapDrawable) image.smileImage.getDrawable()).getBitmap()).getCreatedFromPath());
        image.findViewById(R.id.smile_back).performClick();
        assertTrue(image.isFinishing());
    }

    @Test
    public void cancelAndShakeSnooze() throws Exception {
        fire();
        SensorManager sm = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accel = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sm).addSensor(accel);
        // A reading of 30 on the x axis counts as a shake. With shaking allowed, it ends the
        // screen with result 300, and AlarmAlert then stores a positive snooze_time.
        shadowOf(sm).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accel, new float[] {30, 0, 0}).setTimestamp(1).build());
        assertEquals(300, shadowOf(cv).getResultCode());
        assertTrue(cv.isFinishing());
        result();
        assertTrue(app.getSharedPreferences(AlarmUtils.PREFERENCES, 0).getLong("snooze_time", 0) > 0);

        open();
        // The cancel button gives the same code, 300.
        cv.findViewById(R.id.smile_cancel).performClick();
        assertEquals(300, shadowOf(cv).getResultCode());

        // With allow_shake_snooze turned off before the screen opens, the same shake leaves the
        // screen running.
        app.getSharedPreferences(AlarmUtils.PREFERENCES, 0).edit().putBoolean("allow_shake_snooze", false).commit();
        open();
        shadowOf(sm).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder(accel, new float[] {30, 0, 0}).setTimestamp(2).build());
        assertFalse(cv.isFinishing());
    }

    @Test
    public void controls() throws Exception {
        fire();
        // While the camera first opened is in use, flash sets the window brightness to full and
        // shows the flash-on icon; the next click turns it off. After switching to camera 0, flash
        // instead puts the camera in torch mode.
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
        // Tapping the camera view requests autofocus on the current camera.
        cv.cameraView.performClick();
        assertTrue(CameraShadow.live.hasRequestedAutoFocus());
    }

    @Test
    public void noManagerAsksToInstall() throws Exception {
        // Making the BIND action unbindable leaves the screen without the OpenCV engine, so it
        // shows a dialog that names OpenCV Manager.
        shadowOf(app).declareActionUnbindable("org.opencv.engine.BIND");
        fire();
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("OpenCV Manager"));
    }
}
