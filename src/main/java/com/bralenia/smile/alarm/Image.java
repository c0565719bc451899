package com.bralenia.smile.alarm;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows the smile photo that dismissed the alarm; extra "photoPath" is its file name in the app
 * folder.
 */
public class Image extends Activity {
    String photoPath;
    /**
     * ImageFileWaiter runs on it and sets the view, so it is the UI thread's.
     */
    Handler handler;
    ImageView smileImage;
    ImageView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smile_photo);
        photoPath = getIntent().getStringExtra("photoPath");
        // Created in onCreate on the UI thread, so what ImageFileWaiter posts to it runs there and
        // may touch the view.
        handler = new Handler();
        // ImageLoadTask and ImageFileWaiter both show the photo in the one view.
        smileImage = (ImageView) findViewById(R.id.smile_photo);
        view = smileImage;
        findViewById(R.id.smile_back).setOnClickListener(new BackClickListener(this));
        // The task loads the photo, so the screen can show before the photo appears.
        new ImageLoadTask(this).execute((Object[]) new File[1]);
    }
}
