/*
 * Drives three small screens through their click handlers in a simulated Android runtime and
 * checks the intents or results they produce. The tile screen opens store pages, the mail screen
 * sends the typed text through a chooser, and the analog clock widget is followed from its
 * provider metadata, through the configure screen, to a click on the placed clock. Each test
 * builds its own activities, so the tests share no state.
 */
package com.bralenia.smile.alarm;

import static android.appwidget.AppWidgetManager.EXTRA_APPWIDGET_ID;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.view.View;
import android.widget.AnalogClock;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class ProgMailWidgetTest {
    @Test
    public void progTilesOpenTheStore() {
        ActivityProg a = Robolectric.setupActivity(ActivityProg.class);
        // The tile ids and app names are parallel arrays: tile i must open the details page whose
        // id is com.bralenia. followed by apps[i], so R.id.sutcam must open the page for
        // com.bralenia.sutcam.
        int[] tiles = {R.id.sutcam, R.id.cookbook, R.id.tdcam};
        String[] apps = {"sutcam", "cookbook", "tdcam"};
        for (int i = 0; i < 3; i++) {
            a.findViewById(tiles[i]).performClick();
            // getNextStartedActivity removes the intent it returns from the queue, so each pass of
            // the loop reads only the intent its own click started.
            Intent in = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, in.getAction());
            assertEquals("https://play.google.com/store/apps/details?id=com.bralenia." + apps[i],
                    in.getDataString());
        }
        a.findViewById(R.id.backPrefBurron).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void mailSendsTheText() {
        AndroidMailActivity a = Robolectric.setupActivity(AndroidMailActivity.class);
        ((EditText) a.findViewById(R.id.messageText)).setText("hello");
        a.findViewById(R.id.buttonSend).performClick();
        // The send intent arrives wrapped in a chooser, so its action and text are read from the
        // chooser's EXTRA_INTENT extra.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT));
        a.findViewById(R.id.buttonClose).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void widgetConfiguredShowsClock() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName provider = new ComponentName(app, AnalogAppWidgetProvider.class);
        PackageManager pm = app.getPackageManager();
        // the home screen
        XmlResourceParser info = pm.getReceiverInfo(provider, PackageManager.GET_META_DATA)
                .loadXmlMetaData(pm, AppWidgetManager.META_DATA_APPWIDGET_PROVIDER);
        // Skips the leading XML events up to the first start tag, the root element of the
        // provider's metadata, whose android:configure attribute must name the configure activity.
        while (info.next() != XmlResourceParser.START_TAG) { }
        assertEquals(AnalogAppWidgetConfigure.class.getName(),
                info.getAttributeValue("http://schemas.android.com/apk/res/android", "configure"));
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));
        // Widget id 7 is bound to the provider in the shadow host; the same id is passed to the
        // configure screen and later used to fetch the view the host inflated.
        host.bindAppWidgetId(7, provider);
        Intent in = new Intent().putExtra(EXTRA_APPWIDGET_ID, 7);
        Activity a = Robolectric.buildActivity(AnalogAppWidgetConfigure.class, in).setup().get();
        a.findViewById(R.id.buttonConfirm).performClick();
        // Confirming must answer RESULT_OK with the same widget id as an extra; 0 is the fallback
        // value, so a missing extra fails the check.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(7, shadowOf(a).getResultIntent().getIntExtra(EXTRA_APPWIDGET_ID, 0));
        View clock = host.getViewFor(7);
        // After confirmation, the host's view for id 7 is an AnalogClock, and clicking it starts
        // the main AlarmClock screen through the application context.
        assertTrue(clock instanceof AnalogClock);
        clock.performClick();
        assertEquals(AlarmClock.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
