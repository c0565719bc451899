/*
 * Robolectric tests of the main alarm list screen: rows and their long-press menu, the enable box,
 * the clock face, the drawer and overflow menu, the popup and notification shown on start, the
 * leave dialog, the name and picture dialog, and the snooze banner. start builds the activity
 * through resume, and add writes an alarm row and returns its id. next describes the latest
 * started intent. idle advances the main looper 100 ms, which is enough for posted work but far
 * short of a minute.
 */
package com.bralenia.smile.alarm;

import static android.view.View.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AlarmClockTest {
    private final TimeZone zone = TimeZone.getDefault();
    private Application app;
    private ActivityController<AlarmClock> ctl;
    private AlarmClock a;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Every test begins with SECONDRUN false in Prefs, so each starts from the same stored
        // state.
        app.getSharedPreferences("Prefs", 0).edit().putBoolean("SECONDRUN", false).commit();
    }

    @After
    public void tearDown() {
        // The default zone is JVM-wide; without this, the zone five hours ahead from the clock
        // test would carry into later tests.
        TimeZone.setDefault(zone);
    }

    private void start() {
        ctl = Robolectric.buildActivity(AlarmClock.class).setup();
        a = ctl.get();
    }

    private int add(int hour, int days, String label) {
        Uri u = AlarmUtils.getAlarmUri(app);
        ContentValues v = new ContentValues();
        v.put("hour", hour);
        v.put("days", days);
        v.put("message", label);
        app.getContentResolver().update(u, v, null, null);
        // The id is the URI's last path segment, the number that next() pairs with the class name.
        return Integer.parseInt(u.getLastPathSegment());
    }

    private View v(int id) {
        return a.findViewById(id);
    }

    private void click(int id) {
        v(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private String next() {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Explicit intents become the short class name plus alarm_id, which is 0 when absent, e.g.
        // .SetAlarm1; other intents become their data string, such as a store link.
        return i.getComponent() == null ? i.getDataString()
                : i.getComponent().getShortClassName() + i.getIntExtra("alarm_id", 0);
    }

    // The display's part: frames draw the drawer where its slide has got to.
    private void frames() {
        // Three seconds of looper time, one second at a time, give the drawer's slide time to
        // finish in either direction.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            a.drawerLayout.computeScroll();
        }
    }

    // The user taps the action bar's overflow button, then the item at the position; gives its title.
    private String overflow(int position) {
        ArrayList<View> found = new ArrayList<>();
        // The overflow button is found by the platform's default content description in the test
        // locale.
        a.getWindow().getDecorView().findViewsWithText(found, "More options", FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        found.get(0).performClick();
        idle();
        ListView items = shadowOf(app).getLatestListPopupWindow().getListView();
        // A null view is enough for the item click; the title is then read from the adapter at
        // that position.
        items.performItemClick(null, position, 0);
        idle();
        return ((MenuItem) items.getAdapter().getItem(position)).getTitle().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private ListView list() {
        idle();
        return (ListView) v(R.id.alarms_list);
    }

    @Test
    public void rowsShowAlarmsElseEmptyText() {
        start();
        assertEquals(VISIBLE, v(R.id.alarms_list_empty).getVisibility());
        // 0x1f sets day bits 0 to 4, Monday to Friday, which the row shows as five short names.
        add(7, 0x1f, "Work");
        add(21, 0, "Gym");
        idle();
        // Pausing and resuming after the inserts is how this test brings the new rows onto the
        // screen.
        ctl.pause().resume();
        assertEquals(GONE, v(R.id.alarms_list_empty).getVisibility());
        assertEquals(2, list().getChildCount());
        View row = list().getChildAt(0);
        // The expected text comes from formatTime, so the check holds under either hour format.
        assertEquals(AlarmUtils.formatTime(a, new Calendar.Builder().setTimeOfDay(7, 0, 0).build()), text(row, R.id.alarm_time));
        assertEquals("Mon, Tue, Wed, Thu, Fri", text(row, R.id.alarm_days));
        assertEquals("Work", text(row, R.id.alarm_label));
        assertEquals("Gym", text(list().getChildAt(1), R.id.alarm_label));
    }

    @Test
    public void rowMenuEditsPreviewsDeletes() {
        int id = add(7, 0, "Work");
        start();
        // Long-press menu items: 0 opens SetAlarm for the row, 2 opens AlarmAlert for it, and 1
        // asks to delete, which the dialog's positive button confirms.
        for (int item : new int[] {0, 2, 1}) {
            list().getChildAt(0).performLongClick();
            ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            menu.performItemClick(null, item, 0);
        }
        // getNextStartedActivity takes the most recent intent first, so the preview comes before
        // the edit.
        assertEquals(".AlarmAlert" + id, next());
        assertEquals(".SetAlarm" + id, next());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(0, list().getChildCount());
        assertEquals(VISIBLE, v(R.id.alarms_list_empty).getVisibility());
    }

    @Test
    public void rowBoxSwitchesAlarm() {
        add(7, 0, "Work");
        start();
        // The first tap turns the alarm off and leaves nothing scheduled; the second turns it on
        // again.
        list().getChildAt(0).findViewById(R.id.alarm_enabled).performClick();
        assertNull(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
        list().getChildAt(0).findViewById(R.id.alarm_enabled).performClick();
        assertNotNull(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
    }

    @Test
    public void clockShowsTimeAndButtonsShowClockOrAlarms() {
        // The time is read before and after start, so crossing a minute boundary during start
        // still passes.
        String before = DateFormat.format("h:mm", System.currentTimeMillis()).toString();
        start();
        String shown = text(a.getWindow().getDecorView(), R.id.time_display);
        assertTrue(shown.equals(before) || shown.equals(DateFormat.format("h:mm", System.currentTimeMillis()).toString()));
        assertEquals(VISIBLE, v(R.id.am_pm).getVisibility());
        // A zone 18000000 ms, five hours, ahead, together with the TIMEZONE_CHANGED broadcast,
        // must change the shown time.
        TimeZone.setDefault(new SimpleTimeZone(zone.getRawOffset() + 18000000, "+5"));
        app.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
        idle();
        assertNotEquals(shown, text(v(R.id.clock_layout), R.id.time_display));
        // Switching the system setting to 24 hours hides the AM/PM view.
        Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, "24");
        idle();
        assertEquals(GONE, v(R.id.am_pm).getVisibility());
        // button6 hides the clock face and button7 shows it again.
        click(R.id.button6);
        assertEquals(GONE, v(R.id.clock_layout).getVisibility());
        click(R.id.button7);
        assertEquals(VISIBLE, v(R.id.clock_layout).getVisibility());
    }

    @Test
    public void drawerOpensAndEntriesOpenScreens() {
        start();
        click(R.id.opendrawer);
        frames();
        assertTrue(a.drawerLayout.isDrawerOpen(a.drawerView));
        // The menu key toggles the drawer: the first press closes it and the second opens it
        // again.
        a.onKeyDown(KeyEvent.KEYCODE_MENU, null);
        frames();
        assertFalse(a.drawerLayout.isDrawerVisible(a.drawerView));
        a.onKeyDown(KeyEvent.KEYCODE_MENU, null);
        frames();
        assertTrue(a.drawerLayout.isDrawerOpen(a.drawerView));
        for (int id : new int[] {R.id.buttonsaat, R.id.buttosnbed, R.id.buttonleft, R.id.buttongaleri, R.id.buttonchort}) {
            click(id);
        }
        // Intents come back newest first, so these match the clicks in reverse: buttonchort
        // started ActivityProg and buttonsaat started SetAlarm with id 1.
        assertEquals(".ActivityProg0", next());
        assertEquals("com.example.gallery.MainActivity0", next());
        assertEquals(".SettingsActivity0", next());
        assertEquals(".BedClock0", next());
        assertEquals(".SetAlarm1", next());
        // The name dialog opens; then the overflow's first item adds an alarm and its second opens
        // BedClock.
        click(R.id.buttonnam);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.editpop));
        assertEquals(a.getString(R.string.main_add_alarm), overflow(0));
        assertEquals(".SetAlarm2", next());
        assertEquals(a.getString(R.string.main_bed_clock), overflow(1));
        assertEquals(".BedClock0", next());
    }

    @Test
    public void rateOnceAndOpenCvNote() {
        start();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The first start posts one notification and shows the popup, and buttonbastan hides it.
        assertEquals(1, shadowOf(nm).size());
        assertEquals(VISIBLE, v(R.id.popup_window).getVisibility());
        click(R.id.buttonbastan);
        assertEquals(GONE, v(R.id.popup_window).getVisibility());
        nm.cancelAll();
        // A second start posts no new notification.
        start();
        assertEquals(0, shadowOf(nm).size());
        // buttonopen opens the store page of org.opencv.engine; once that package is installed, a
        // new start keeps the popup hidden.
        click(R.id.buttonopen);
        assertEquals("https://play.google.com/store/apps/details?id=org.opencv.engine", next());
        PackageInfo p = new PackageInfo();
        p.packageName = "org.opencv.engine";
        shadowOf(app.getPackageManager()).installPackage(p);
        start();
        assertEquals(GONE, v(R.id.popup_window).getVisibility());
    }

    @Test
    public void backAsksWithNameNoStaysYesLeaves() {
        app.getSharedPreferences("Prefs", 0).edit().putString("myStringName", "Ana").commit();
        start();
        a.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        // The stored name shows in the dialog's nam view.
        assertEquals("Ana", text(d.findViewById(R.id.nam), R.id.nam));
        // No closes only the dialog, while Yes finishes the activity.
        d.findViewById(R.id.buttonNo).performClick();
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonYes).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void nameDialogSavesNameAndPicture() {
        start();
        click(R.id.buttonnam);
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog must fit within the screen height.
        assertTrue(d.getWindow().getDecorView().getHeight() <= a.getResources().getDisplayMetrics().heightPixels);
        EditText name = (EditText) d.findViewById(R.id.editpop);
        name.setText("Ana");
        // The clear button shows while there is text and becomes INVISIBLE, not GONE, after it is
        // used.
        assertEquals(VISIBLE, d.findViewById(R.id.clear).getVisibility());
        d.findViewById(R.id.clear).performClick();
        assertEquals(INVISIBLE, d.findViewById(R.id.clear).getVisibility());
        name.setText("Ana");
        d.findViewById(R.id.buttonYes).performClick();
        assertEquals("User name Ana Saved!", ShadowToast.getTextOfLatestToast());
        SharedPreferences prefs = app.getSharedPreferences("Prefs", 0);
        assertEquals("Ana", prefs.getString("myStringName", ""));
        click(R.id.buttonnam);
        // The picture button starts ACTION_PICK; results are then fed back by hand with image
        // URIs.
        ShadowDialog.getLatestDialog().findViewById(R.id.imageax).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri img = Uri.parse("content://pick/1");
        RoboCursor c = new RoboCursor();
        c.setColumnNames(Arrays.asList(MediaStore.Images.Media.DISPLAY_NAME));
        c.setResults(new Object[][] {{"me.jpg"}});
        // Three results follow: a cursor with only DISPLAY_NAME, a URI with no cursor set, then a
        // cursor with DATA. Only the last one stores its path in myStringName2.
        shadowOf(a.getContentResolver()).setCursor(img, c);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(img));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://pick/2")));
        assertEquals("", prefs.getString("myStringName2", ""));
        c = new RoboCursor();
        c.setColumnNames(Arrays.asList(MediaStore.Images.Media.DATA));
        c.setResults(new Object[][] {{"/sdcard/me.jpg"}});
        shadowOf(a.getContentResolver()).setCursor(img, c);
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(img));
        assertEquals("/sdcard/me.jpg", prefs.getString("myStringName2", ""));
    }

    @Test
    public void snoozeBannerShowsTimeAndTapClears() {
        Calendar at = Calendar.getInstance();
        at.add(Calendar.MINUTE, 10);
        // A snooze ten minutes ahead is stored before start, so the banner shows its time on
        // opening.
        AlarmUtils.snoozeAlarm(app, 1, at.getTimeInMillis(), "Work");
        start();
        assertEquals(VISIBLE, v(R.id.snooze_message).getVisibility());
        assertTrue(text(v(R.id.snooze_message), R.id.snooze_message_text).contains(AlarmUtils.formatSnoozeTime(a, at)));
        click(R.id.snooze_message);
        assertEquals(GONE, v(R.id.snooze_message).getVisibility());
        // Tapping the banner hides it and sets snooze_time back to 0.
        assertEquals(0, a.alarmPrefs.getLong("snooze_time", 0));
    }
}
