/*
 * Checks the bedside clock and the settings screen against the preferences file they read and
 * write, with the main looper idled by hand. The helpers open SettingsActivity and click its list
 * rows by position. Row 0 is the ringtone, 1 snooze, 2 timeout, 3 and 4 the two check boxes, 5 the
 * clock face picker and 6 the mail screen. plug sends a battery broadcast, which drives the bed
 * clock's wake lock. Tests seed preferences before opening a screen and then check both the stored
 * values and the summaries shown.
 */
package com.bralenia.smile.alarm;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The preferences file that the settings screen and AlarmClock use; tests seed it before a
     * screen opens and read back what the screen saved.
     */
    SharedPreferences prefs;
    SettingsActivity set;
    ShadowActivity shadow;

    @Before
    public void setUp() {
        prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.bralenia.smile.alarm.alarmclock_preferences", 0);
    }

    void openSettings() {
        set = Robolectric.setupActivity(SettingsActivity.class);
        shadow = shadowOf(set);
    }

    /**
     * Clicks the row at position with no view, then idles the main looper so any dialog or
     * activity the click opens exists before the caller looks for it; returns the Preference at
     * that row, so click(3) gives the show-clock check box after its toggle.
     */
    Preference click(int position) {
        ListView list = set.getListView();
        list.performItemClick(null, position, 0);
        shadowOf(getMainLooper()).idle();
        return (Preference) list.getAdapter().getItem(position);
    }

    /**
     * Broadcasts a battery change whose EXTRA_PLUGGED is type, with 0 meaning unplugged, then
     * idles so registered receivers run before the caller checks the wake lock.
     */
    static void plug(int type) {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, type));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void bedClockTicksAndKeepsScreenOnWhilePlugged() throws Exception {
        ActivityController<BedClock> c = Robolectric.buildActivity(BedClock.class).setup();
        TextView time = c.get().findViewById(R.id.bed_time);
        String shown = time.getText().toString();
        // The text must read as hours, minutes and seconds, for example 7:05:09, with any suffix
        // allowed after it.
        assertTrue(shown, shown.matches("\\d+:\\d\\d:\\d\\d.*"));
        Thread.sleep(1000); // the clock shows the wall time, which a paused looper does not move
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotEquals(shown, time.getText().toString());
        // The sequence pins the rule: AC or USB power holds the wake lock, while unplugged (0) and
        // wireless power release it.
        plug(BatteryManager.BATTERY_PLUGGED_AC);
        assertTrue(BedClock.wakeLock.isHeld());
        plug(0);
        assertFalse(BedClock.wakeLock.isHeld());
        plug(BatteryManager.BATTERY_PLUGGED_USB);
        assertTrue(BedClock.wakeLock.isHeld());
        plug(BatteryManager.BATTERY_PLUGGED_WIRELESS);
        assertFalse(BedClock.wakeLock.isHeld());
        plug(BatteryManager.BATTERY_PLUGGED_AC);
        // Pausing releases the lock and stops both the ticking and the battery handling, so
        // neither three more seconds nor a fresh AC broadcast changes the text or takes the lock
        // again.
        c.pause();
        assertFalse(BedClock.wakeLock.isHeld());
        shown = time.getText().toString();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        plug(BatteryManager.BATTERY_PLUGGED_AC);
        assertEquals(shown, time.getText().toString());
        assertFalse(BedClock.wakeLock.isHeld());
    }

    @Test
    public void settingsShowAndSaveValues() {
        // The timeout is stored as a string and the snooze as an int; both are shown in minutes.
        prefs.edit().putString("default_timeout", "5").putInt("default_snooze", 3).commit();
        openSettings();
        Preference timeout = set.findPreference("default_timeout");
        Preference snooze = set.findPreference("default_snooze");
        assertEquals("5 minutes", timeout.getSummary());
        assertEquals("3 minutes", snooze.getSummary());
        click(2);
        // The timeout list's fourth entry (index 3) stores "15".
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 3, 0);
        click(1);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup v = (ViewGroup) ((ViewGroup) d.findViewById(android.R.id.custom)).getChildAt(0);
        ((SeekBar) v.getChildAt(1)).setProgress(0);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("15", prefs.getString("default_timeout", null));
        assertEquals("15 minutes", timeout.getSummary());
        assertEquals(0, prefs.getInt("default_snooze", -1));
        assertEquals("Off", snooze.getSummary());
        // Each click toggles a check box and saves it at once; AlarmClock, opened afterwards,
        // hides its clock layout because show_clock is now false.
        assertFalse(((CheckBoxPreference) click(3)).isChecked());
        assertFalse(((CheckBoxPreference) click(4)).isChecked());
        assertFalse(prefs.getBoolean("show_clock", true));
        assertFalse(prefs.getBoolean("allow_shake_snooze", true));
        AlarmClock main = Robolectric.setupActivity(AlarmClock.class);
        assertEquals(View.GONE, main.findViewById(R.id.clock_layout).getVisibility());
        set.findViewById(R.id.backPrefBurron).performClick();
        assertTrue(set.isFinishing());
    }

    @Test
    public void ringtonePickStoresDefaultAlarm() {
        openSettings();
        click(0);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, started.intent.getAction());
        Uri uri = Uri.parse("file:///alarms/Bells.ogg");
        // Registers the picked uri with the shadow media player, so code that opens it as a media
        // source finds it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(set, uri), new MediaInfo());
        shadow.receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, uri));
        // A picked ringtone is saved in three places: the default_alarm preference, the alert
        // column of the alarm row, and the summary, which shows the file name from the uri's last
        // segment. Reopening the screen rebuilds that summary from the stored value.
        assertEquals(uri.toString(), prefs.getString("default_alarm", null));
        assertEquals("Bells.ogg", set.ringtonePreference.getSummary());
        Cursor c = set.getContentResolver().query(AlarmUtils.getAlarmUri(set), null, null, null, null);
        c.moveToFirst();
        assertEquals(uri.toString(), c.getString(c.getColumnIndex("alert")));
        openSettings();
        assertEquals("Bells.ogg", set.ringtonePreference.getSummary());
    }

    @Test
    public void clockPickerSavesFace() {
        // Face 7 is seeded, yet the picker opens with current 0; picking then stores 0 and
        // finishes the picker.
        prefs.edit().putInt("face", 7).commit();
        openSettings();
        click(5);
        Intent intent = shadow.getNextStartedActivity();
        ClockPicker picker = Robolectric.buildActivity(ClockPicker.class, intent).setup().get();
        assertEquals(0, picker.current);
        picker.findViewById(R.id.pick_face).performClick();
        assertEquals(0, prefs.getInt("face", -1));
        assertTrue(picker.isFinishing());
        // Row 6 opens the mail screen.
        click(6);
        assertEquals(AndroidMailActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
