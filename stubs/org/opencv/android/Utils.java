// Stand-in for OpenCV's Android Utils: its native half comes only with OpenCV's Android build, not
// with this machine's libopencv_java. It holds only the member that is called (CameraBridgeViewBase
// draws each camera frame with it) and copies the pixels in Java.
package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class Utils {
    /**
     * Copies an 8-bit RGBA or grey Mat of the Bitmap's size into the Bitmap.
     */
    public static void matToBitmap(Mat mat, Bitmap bitmap) {
        Mat rgba = mat;
        // A 3-channel Mat is not converted here, unlike OpenCV, which also accepts 8-bit RGB.
        if (mat.channels() == 1) {
            rgba = new Mat();
            Imgproc.cvtColor(mat, rgba, Imgproc.COLOR_GRAY2RGBA);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        byte[] bytes = new byte[width * height * 4];
        // There is no check that the Mat's size matches the Bitmap's, which OpenCV rejects when
        // they differ.
        rgba.get(0, 0, bytes);
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = (bytes[4 * i + 3] & 0xff) << 24 | (bytes[4 * i] & 0xff) << 16
                    | (bytes[4 * i + 1] & 0xff) << 8 | (bytes[4 * i + 2] & 0xff);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
