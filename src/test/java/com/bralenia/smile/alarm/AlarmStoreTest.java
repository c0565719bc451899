/*
 * Robolectric tests of when alarms and snoozes come next, and of the days text. setUp fixes the
 * local time of day, so cases that cross midnight give the same result whenever they run, and
 * tearDown restores the zone. at builds an exact minute some days ahead, and next asks
 * nextAlarmTime. alarm writes a row and returns its id from path segment 1, and scheduled
 * reschedules and reads what the shadow AlarmManager holds.
 */
package com.bralenia.smile.alarm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AlarmStoreTest {
    private final TimeZone zone = TimeZone.getDefault();
    private Application app;
    private AlarmManager am;
    private int today;

    @Before
    public void setUp() {
        // A zone where it is now 23:30, whatever the real time.
        int off = (int) ((23 * 60 + 30 - System.currentTimeMillis() / 60000 % 1440 + 1440) % 1440);
        if (off > 720) off -= 1440;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%c%02d:%02d",
                off < 0 ? '-' : '+', Math.abs(off) / 60, Math.abs(off) % 60)));
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7; adding 5 modulo 7 maps Monday to 0 and
        // Sunday to 6, the bit order that daysText shows.
        today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
        app = RuntimeEnvironment.getApplication();
        am = app.getSystemService(AlarmManager.class);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private static long at(int days, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static long next(int hour, int minute, int days) {
        return AlarmUtils.nextAlarmTime(hour, minute, new AlarmDays(days)).getTimeInMillis();
    }

    private int alarm(int hour, int minute, int days, String label) {
        Uri uri = AlarmUtils.getAlarmUri(app);
        ContentValues v = new ContentValues();
        v.put("hour", hour);
        v.put("minutes", minute);
        v.put("days", days);
        v.put("message", label);
        app.getContentResolver().update(uri, v, null, null);
        return Integer.parseInt(uri.getPathSegments().get(1));
    }

    private ScheduledAlarm scheduled() {
        AlarmUtils.scheduleNextAlarm(app);
        return shadowOf(am).getNextScheduledAlarm();
    }

    @Test
    public void nextTimeAcrossDaysAndMidnight() {
        int tomorrow = 1 << (today + 1) % 7;
        // With no days, 23:45 is still ahead today, 23:30 counts as passed, and 0:15 falls
        // tomorrow; with only today's bit set, 0:15 waits seven days.
        assertEquals(at(0, 23, 45), next(23, 45, 0));
        assertEquals(at(1, 23, 30), next(23, 30, 0));
        assertEquals(at(1, 0, 15), next(0, 15, 0));
        assertEquals(at(1, 23, 45), next(23, 45, tomorrow));
        assertEquals(at(7, 0, 15), next(0, 15, 1 << today));
        assertEquals(at(1, 0, 15), next(0, 15, 1 << today | tomorrow));
        assertEquals(at(3, 23, 45), next(23, 45, 1 << (today + 3) % 7 | 1 << (today + 5) % 7));
    }

    @Test
    public void earliestAlarmOrSnoozeWins() {
        int a = alarm(7, 0, 0, "A");
        alarm(6, 30, 0, "B");
        // Of the two one-time alarms, 6:30 tomorrow comes first.
        assertEquals(at(1, 6, 30), scheduled().getTriggerAtMs());
        // A snooze at 23:40 today beats both; after enableAlarm on the snoozed alarm, 6:30 is next
        // again.
        AlarmUtils.snoozeAlarm(app, a, at(0, 23, 40), "A");
        assertEquals(at(0, 23, 40), scheduled().getTriggerAtMs());
        AlarmUtils.enableAlarm(app, a);
        assertEquals(at(1, 6, 30), scheduled().getTriggerAtMs());
        // A snooze at 6:40 tomorrow comes after 6:30, so it wins only once the rows are set
        // disabled.
        AlarmUtils.snoozeAlarm(app, a, at(1, 6, 40), "A");
        assertEquals(at(1, 6, 30), scheduled().getTriggerAtMs());
        ContentValues off = new ContentValues();
        off.put("enabled", 0);
        app.getContentResolver().update(AlarmProvider.CONTENT_URI, off, null, null);
        assertEquals(at(1, 6, 40), scheduled().getTriggerAtMs());
        AlarmUtils.clearSnooze(app);
        assertNull(scheduled());
        // With nothing left, getNextAlarm reports Long.MAX_VALUE.
        assertEquals(Long.MAX_VALUE, AlarmUtils.getNextAlarm(app).getTimeInMillis());
    }

    @Test
    public void firingStartsAlertAndOneTimeAlarmStops() throws Exception {
        int gym = alarm(6, 30, 0, "Gym");
        int run = alarm(7, 0, 0x7f, "Run");
        // The 6:30 alarm fires first, and its alert starts as a new task carrying its id and
        // label.
        scheduled().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmAlert.class.getName(), started.getComponent().getClassName());
        assertEquals(gym, started.getIntExtra("alarm_id", -1));
        assertEquals("Gym", started.getStringExtra("alarm_label"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // Once the 6:30 alarm's alert is shown, the daily 7:00 alarm is next; marking that one
        // shown still leaves 7:00 tomorrow.
        AlarmUtils.markAlertShown(app.getContentResolver(), app, gym);
        assertEquals(at(1, 7, 0), scheduled().getTriggerAtMs());
        AlarmUtils.markAlertShown(app.getContentResolver(), app, run);
        assertEquals(at(1, 7, 0), scheduled().getTriggerAtMs());
    }

    @Test
    public void daysText() {
        assertEquals("Every day", new AlarmDays(0x7f).getDaysText(app, true));
        assertEquals("Never", new AlarmDays(0).getDaysText(app, true));
        assertEquals("", new AlarmDays(0).getDaysText(app, false));
        // 64 is bit 6, Sunday alone, written in full; 69 is 1 + 4 + 64, shown with short names.
        assertEquals("Sunday", new AlarmDays(64).getDaysText(app, true));
        assertEquals("Mon, Wed, Sun", new AlarmDays(69).getDaysText(app, true));
    }
}
