/*
 * Loads the Image activity's photo from the app folder and shows it in smileImage; the background
 * step also posts an ImageFileWaiter carrying the task and the file array to the activity's
 * handler.
 */
package com.bralenia.smile.alarm;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;

public final class ImageLoadTask extends AsyncTask
{
    final Image image;
    
    public ImageLoadTask(final Image image) {
        super();
        this.image = image;
    }
    
    /**
     * Stores the photo file in the first slot of the passed File array and posts it to the handler
     */
    @Override
    protected final Object doInBackground(Object... params)
    {
        // params must be a File array with at least one slot, because the photo file is written
        // into it.
        final File[] files = (File[]) params;
        
        files[0] = new File(AlarmApplication.appFolderPath + "/" + image.photoPath);
        
        this.image.handler.post(
            new ImageFileWaiter(this, files)
        );
        return null;
    }
    
    @Override
    protected final void onPostExecute(Object result)
    {
        // Runs on the UI thread; the path is rebuilt from photoPath rather than read from the
        // array.
        final File photoFile = new File(AlarmApplication.appFolderPath + "/" + image.photoPath);
        
        final Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
        this.image.smileImage.setImageBitmap(bitmap);
    }
}
