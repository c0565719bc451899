/*
 * Robolectric tests of the gallery's MainActivity against a real folder of generated JPEGs. Each
 * test starts with three small photos from the @Before method, opens the activity, then taps
 * gallery items or rows of the popup menu behind button10. It checks the selection, the date
 * label, the share intent, the preview bitmap, deletions and toasts.
 */
package com.example.gallery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralenia.smile.alarm.AlarmApplication;
import com.bralenia.smile.alarm.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.*;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {
    /**
     * Milliseconds in a day; photo i is stamped day 9000 + i, so smile1 gets 9001 × 86,400,000 =
     * 777,686,400,000 ms and the three times are a day apart.
     */
    static final long DAY = 86_400_000L;
    File dir;

    @Before
    public void photos() throws Exception {
        // Runs each AsyncTask's background work inline on the calling thread, so loading finishes
        // during setup.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        dir = new File(AlarmApplication.appFolderPath);
        for (int i = 1; i <= 3; i++) {
            File f = new File(dir, "smile" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // Photo i is a blank square 10·i pixels wide (10, 20, 30), so a decoded width
                // later shows which file was used.
                Bitmap.createBitmap(10 * i, 10 * i, Bitmap.Config.ARGB_8888)
                        .compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            f.setLastModified(DAY * (9000 + i));
        }
    }

    MainActivity open() {
        MainActivity a = Robolectric.setupActivity(MainActivity.class);
        // Drains work posted to the main thread, such as AsyncTask completions, so the gallery and
        // date label are filled before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    static String date(MainActivity a) {
        return ((TextView) a.findViewById(R.id.textView1)).getText().toString();
    }

    /**
     * Opens the popup from button10 and clicks row i of R.id.tracks; in these tests row 0 shares
     * and row 1 deletes.
     */
    static void menu(MainActivity a, int i) {
        a.findViewById(R.id.button10).performClick();
        ViewGroup tracks = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tracks);
        tracks.getChildAt(i).performClick();
    }

    @Test
    public void showsTapsAndShares() {
        MainActivity a = open();
        Gallery g = a.findViewById(R.id.gridview);
        // The three photos plus the .nomedia entry looked up below make four items.
        assertEquals(4, g.getAdapter().getCount());
        assertEquals("Date : " + new Date(a.selectedFile.lastModified()), date(a));
        List<String> names = Arrays.asList(a.fileNames);
        File shown = a.selectedFile;
        int i = names.indexOf(".nomedia");
        // Tapping .nomedia must leave the earlier selection in place.
        g.performItemClick(null, i, i);
        assertSame(shown, a.selectedFile);
        i = names.indexOf("smile2.jpg");
        g.performItemClick(null, i, i);
        assertEquals("smile2.jpg", a.selectedFile.getName());
        assertEquals("Date : " + new Date(DAY * 9002), date(a));
        menu(a, 0);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // smile2 is 20 pixels wide, so this shows that the shared stream is the tapped photo.
        assertEquals(20, BitmapFactory.decodeFile(uri.getPath()).getWidth());
    }

    @Test
    public void deletesThePreviewBeforeATap() {
        MainActivity a = open();
        // Nothing has been tapped, so the delete acts on the file selected when the activity
        // opened.
        File shown = a.selectedFile;
        menu(a, 1);
        assertFalse(shown.exists());
        assertEquals("Image Removed", ShadowToast.getTextOfLatestToast());
        // After a delete the activity is expected to finish and start a fresh MainActivity.
        assertTrue(a.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bigPhotoIsShownSampled() throws Exception {
        File big = new File(dir, "big.jpg");
        try (FileOutputStream out = new FileOutputStream(big)) {
            Bitmap.createBitmap(2048, 1536, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MainActivity a = open();
        int i = Arrays.asList(a.fileNames).indexOf("big.jpg");
        ((Gallery) a.findViewById(R.id.gridview)).performItemClick(null, i, i);
        ImageView preview = a.findViewById(R.id.imageView1);
        // A 2048-wide photo shown 512 wide means the preview was decoded with a sample size of 4.
        assertEquals(512, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void emptyFolderLoadsAndHasNothingToDelete() {
        // This also removes .nomedia, leaving the folder empty.
        for (File f : dir.listFiles()) f.delete();
        MainActivity a = open();
        // The loading dialog must be dismissed even when nothing was loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        menu(a, 1);
        assertEquals("tap on the image you want to delete", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noPhotos() {
        // Only the three photos are removed; any other file in the folder stays.
        for (int i = 1; i <= 3; i++) new File(dir, "smile" + i + ".jpg").delete();
        // Only onCreate runs, because the activity is expected to finish inside it.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(a.isFinishing());
        assertEquals("No photos have been saved!", ShadowToast.getTextOfLatestToast());
    }
}
