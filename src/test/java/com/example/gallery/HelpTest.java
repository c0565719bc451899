/*
 * Robolectric tests of the intro and help screens. The first test walks the six-page intro pager
 * and follows its last-page button into Help. There it fills the name dialog and answers the image
 * pick twice: first with a URI that matches no row, then with a row inserted into the pick's own
 * URI. It then checks what was saved in the "Prefs" shared preferences. The second test checks
 * that both preference screens open and that one's back button closes it.
 */
package com.example.gallery;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bralenia.smile.alarm.R;
import com.lanrobex.pageslider.MainHelp;
import com.telvonor.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    @Test
    public void pagesThenHelpSavesNameAndPicture() {
        MainHelp h = Robolectric.setupActivity(MainHelp.class);
        ViewPager pager = h.findViewById(R.id.pager);
        String[] captions = {"Do you love to sleep too?!", "Do you oversleep in the mornings?!",
                "You need a Different alarm clock", "making you to smile at it every day!",
                "and wakes you up somehow ", "Welcome to Smile Time"};
        View page = null;
        // Each page is made current and the looper idled, so its fragment exists before it is
        // looked up.
        for (int i = 0; i < 6; i++) {
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            // FragmentPagerAdapter tags each fragment "android:switcher:" + pager id + ":" +
            // position, which finds page i.
            page = h.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.pager + ":" + i).getView();
            assertEquals(captions[i], ((TextView) page.findViewById(R.id.textView)).getText());
            // Only the sixth page, index 5, shows the button.
            assertEquals(i == 5, page.findViewById(R.id.buttonnarm).getVisibility() == View.VISIBLE);
        }
        page.findViewById(R.id.buttonnarm).performClick();
        assertTrue(h.isFinishing());
        Intent in = shadowOf(h).getNextStartedActivity();
        assertEquals(Help.class.getName(), in.getComponent().getClassName());
        Help help = Robolectric.buildActivity(Help.class, in).setup().get();
        help.findViewById(R.id.button1).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Idling lets the dialog lay out, so its height can be compared with the screen height.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(d.getWindow().getDecorView().getHeight()
                <= help.getResources().getDisplayMetrics().heightPixels);
        ((EditText) d.findViewById(R.id.editpop)).setText("Sara");
        d.findViewById(R.id.imageax).performClick();
        Intent pick = shadowOf(help).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // A URI with no matching row must neither save nor close the activity.
        shadowOf(help).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://nowhere/1")));
        assertFalse(help.isFinishing());
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.DISPLAY_NAME, "p.jpg");
        // The insert returns a URI that the resolver can answer, with the display name p.jpg.
        Uri uri = help.getContentResolver().insert(pick.getData(), v);
        shadowOf(help).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        SharedPreferences p = help.getSharedPreferences("Prefs", 0);
        assertEquals("Sara", p.getString("myStringName", null));
        // The saved picture path is expected to lie under /Pictures and carry the name p.
        assertTrue(p.getString("myStringName2", "").contains("/Pictures/p"));
        assertTrue(help.isFinishing());
    }

    @Test
    public void preferenceScreensOpen() {
        Preferences p = Robolectric.setupActivity(Preferences.class);
        p.findViewById(R.id.backPrefBurron).performClick();
        assertTrue(p.isFinishing());
        assertFalse(Robolectric.setupActivity(Prefs.class).isFinishing());
    }
}
