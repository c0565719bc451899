package com.bralenia.smile.alarm;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Holds what the screens share: the application context, the folder of the smile photos and the
 * activity in front.
 */
public class AlarmApplication extends Application {
    public static Context appContext;
    /**
     * The photo folder on external storage; its ".nomedia" marker keeps the photos out of the
     * system gallery.
     */
    public static String appFolderPath;
    public static Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set here, before any screen of the app runs.
        appContext = getApplicationContext();
        File folder = new File(Environment.getExternalStorageDirectory(), "SmileTime");
        // The result is ignored, because mkdirs also returns false when the folder already exists.
        folder.mkdirs();
        appFolderPath = folder.getAbsolutePath();
        try {
            // createNewFile leaves an existing marker alone. A failure is only logged, and the app
            // goes on.
            new File(folder, ".nomedia").createNewFile();
        } catch (IOException e) {
            Log.e("AlarmApplication", "cannot create .nomedia", e);
        }
    }
}
