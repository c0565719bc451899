/*
 * Edits one alarm through SetAlarm's preference screen and checks that each change reaches both
 * the alarm's row in the content provider and the summary shown. It also checks that edits made
 * directly to the row flow back into the open screen. Before each test, open builds the activity
 * for the id in the alarm uri. click finds a preference by key, taps its row and returns the
 * dialog it opened. stored and storedText read columns back through the same uri.
 */
package com.bralenia.smile.alarm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.*;
import android.view.ViewGroup;
import android.widget.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SetAlarmTest {
    Context app = RuntimeEnvironment.getApplication();
    Uri uri;
    SetAlarm a;

    @Before
    public void open() {
        // The alarm id is the uri's second path segment, so a path such as /x/3 opens alarm 3.
        uri = AlarmUtils.getAlarmUri(app);
        a = Robolectric.buildActivity(SetAlarm.class, new Intent(app, SetAlarm.class)
                .putExtra("alarm_id", Integer.parseInt(uri.getPathSegments().get(1)))).setup().get();
    }

    /**
     * Rows are matched to the preference by identity, so the click reaches the right row whatever
     * its position; for a key whose click opens no dialog, the returned value is whichever dialog
     * was shown last, and callers ignore it.
     */
    AlertDialog click(String key) {
        Preference p = a.findPreference(key);
        ListAdapter ad = a.getPreferenceScreen().getRootAdapter();
        for (int i = 0; i < ad.getCount(); i++)
            if (ad.getItem(i) == p) a.getListView().performItemClick(null, i, 0);
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    void ok(AlertDialog d) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    String summary(String key) {
        return String.valueOf(a.findPreference(key).getSummary());
    }

    /**
     * Reads the first row under uri; getColumnIndexOrThrow makes an unknown column name fail the
     * test instead of reading index -1, and try-with-resources closes the cursor on return.
     */
    int stored(String column) {
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            c.moveToFirst();
            return c.getInt(c.getColumnIndexOrThrow(column));
        }
    }

    String storedText(String column) {
        try (Cursor c = app.getContentResolver().query(uri, null, null, null, null)) {
            c.moveToFirst();
            return c.getString(c.getColumnIndexOrThrow(column));
        }
    }

    @Test
    public void editsAndSavesEachChange() {
        TimePickerDialog t = (TimePickerDialog) click("time");
        t.updateTime(7, 30);
        ok(t);
        assertEquals(7, stored("hour"));
        assertEquals(30, stored("minutes"));
        assertTrue(summary("time").contains("7:30"));

        AlertDialog d = click("days");
        // Items 0 and 2 set bits 0 and 2, so days becomes 0b101 = 5 and the summary lists Mon,
        // Wed.
        d.getListView().performItemClick(null, 0, 0);
        d.getListView().performItemClick(null, 2, 0);
        ok(d);
        assertEquals(0b101, stored("days"));
        assertEquals("Mon, Wed", summary("days"));

        click("alert");
        // The ringtone picker must be asked to hide its silent entry; true is the default here, so
        // a missing extra fails the check.
        assertFalse(shadowOf(a).peekNextStartedActivityForResult().intent
                .getBooleanExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true));
        // The picked uri is stored and also shown as its full string.
        Uri tone = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
        idle();
        assertEquals(tone.toString(), storedText("alert"));
        assertEquals(tone.toString(), summary("alert"));

        d = click("snooze");
        ViewGroup custom = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0);
        ((SeekBar) custom.getChildAt(1)).setProgress(5);
        ok(d);
        assertEquals(5, stored("snooze"));
        assertEquals("5 minutes", summary("snooze"));

        // The snooze target and alert type lists save on the item click itself, with no OK button,
        // so only the looper is idled before reading back.
        click("snooze_target").getListView().performItemClick(null, 1, 0);
        idle();
        assertEquals(1, stored("snooze_target"));
        assertEquals("Dots", summary("snooze_target"));
        click("alert_type").getListView().performItemClick(null, 2, 0);
        idle();
        assertEquals(2, stored("alert_type"));
        assertEquals("Math", summary("alert_type"));

        click("message");
        ((EditTextPreference) a.findPreference("message")).getEditText().setText("Gym");
        ok((AlertDialog) ShadowDialog.getLatestDialog());
        assertEquals("Gym", storedText("message"));
        assertEquals("Gym", summary("message"));

        AlarmManager am = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // By the end of the edits, an alarm is scheduled with AlarmManager.
        assertNotNull(shadowOf(am).getNextScheduledAlarm());
        a.findViewById(R.id.backPrefBurron).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void refreshesFromStoreAndSavesDaysOnlyWhenChanged() {
        // Changes the row behind the open screen; after idling, the screen's summaries show the
        // new message and alert.
        ContentValues v = new ContentValues();
        v.put("enabled", 0);
        v.put("message", "Run");
        v.put("alert", "");
        app.getContentResolver().update(uri, v, null, null);
        idle();
        assertEquals("Run", summary("message"));
        // No ringtone of its own: it rings, and names, the default alarm sound.
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM).toString(), summary("alert"));

        // Confirming the days dialog with no change leaves enabled at 0. Choosing Sunday (item 6,
        // bit 6 = 64) saves days, sets enabled to 1 and names the single day in full.
        ok(click("days"));
        assertEquals(0, stored("enabled"));
        AlertDialog d = click("days");
        d.getListView().performItemClick(null, 6, 0);
        ok(d);
        assertEquals(1, stored("enabled"));
        assertEquals(0b1000000, stored("days"));
        assertEquals("Sunday", summary("days"));
    }
}
