/*
 * Decodes a captured JPEG in the background, draws the overlay icon resource over its top-left
 * corner and saves the result as a JPEG in the application folder under the view's picture file
 * name. The camera's picture size decides how much the photo and icon are downsampled before
 * drawing. When the task completes, every thread waiting on OpenCVActivity.lock is woken.
 */
package com.bralenia.smile.alarm;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class CombineImagesTask extends AsyncTask {
    final JavaCameraWrapperView view;

    CombineImagesTask(JavaCameraWrapperView view) {
        this.view = view;
    }

    @Override
    protected final Object doInBackground(Object... arg) {
        // Only the first byte array of the arguments is decoded.
        byte[][] pictures = (byte[][]) arg;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inTempStorage = new byte[16 * 1024];

        BitmapFactory.Options optionsIcon = new BitmapFactory.Options();
        optionsIcon.inTempStorage = new byte[16 * 1024];

        Camera.Size pictureSize = view.cameraParameters.getPictureSize();
        // Integer division: a 2592x1944 picture gives 5038848 / 1024000 = 4, so it lands in the
        // over-3 band and is halved, not quartered.
        float megapixels = (pictureSize.height * pictureSize.width) / (1024 * 1000);
        // Above 4 the photo is read at a quarter of each side and the icon at half; above 3 the
        // photo at half and the icon at full size; otherwise both keep the default sample size.
        if (megapixels > 4) {
            options.inSampleSize = 4;
            optionsIcon.inSampleSize = 2;
        } else if (megapixels > 3) {
            options.inSampleSize = 2;
            optionsIcon.inSampleSize = 1;
        }
        Bitmap photo = BitmapFactory.decodeByteArray(pictures[0], 0,
                pictures[0].length, options);
        Bitmap icon = BitmapFactory.decodeResource(view.getResources(), R.drawable.overlayicons,
                optionsIcon);

        Log.i("TAG", "going to another one");
        combineImages(photo, icon);

        // The returned name reaches onPostExecute, which does not use it.
        return view.pictureFileName;
    }

    @Override
    protected final void onPostExecute(Object resultPicturePath) {
        // notifyAll needs the monitor held; waiters resume after the save attempt, whether or not
        // it succeeded.
        synchronized (OpenCVActivity.lock) {
            OpenCVActivity.lock.notifyAll();
        }
    }

    private Bitmap combineImages(Bitmap photo, Bitmap icon) {
        Bitmap bitmap = null;
        int width = 0, height = 0;

        // The canvas takes the size of the wider bitmap; both are drawn at the origin, so the
        // other is clipped where it extends past that size.
        if (photo.getWidth() > icon.getWidth()) {
            width = photo.getWidth();
            height = photo.getHeight();
        } else {
            width = icon.getWidth();
            height = icon.getHeight();
        }
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // The photo is drawn first so the icon lands on top of it.
        canvas.drawBitmap(photo, 0f, 0f, null);
        canvas.drawBitmap(icon, 0f, 0f, null);

        File file;
        FileOutputStream fos;
        try {
            file = new File(AlarmApplication.appFolderPath, view.pictureFileName);
            fos = new FileOutputStream(file);

            Log.i("JavaCameraWrapperView", "Saved COMBINED");

            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
            fos.close();
        } catch (IOException e) {
            // On an IOException the error is only logged and the combined bitmap is still
            // returned.
            Log.e("combineImages", "problem combining images", e);
        }
        Log.i("TAG", "now is 1 now");

        return bitmap;
    }
}
