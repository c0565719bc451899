/*
 * Spins on the calling thread until the first file exists, then decodes it and sets it on the
 * holder's image view; the one-second sleep runs once, after the loop ends.
 */
package com.bralenia.smile.alarm;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Waits until the image file exists, then shows it.
 */
final class ImageFileWaiter implements Runnable {
    private final File[]        files;
    final         ImageLoadTask holder;
    /**
     * Cleared once the image is shown, which ends the loop.
     */
    boolean loading;

    ImageFileWaiter(ImageLoadTask holder, File[] files) {
        this.holder = holder;
        this.files = files;
        loading = true;
    }

    @Override
    public final void run() {
        while (loading) {
            if (files[0].exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(files[0].getAbsolutePath());
                holder.image.view.setImageBitmap(bitmap);
                loading = false;
            }
        }
        try {
            Thread.sleep(1000);
        } catch (final InterruptedException e) {
            e.printStackTrace();
        }
    }
}
