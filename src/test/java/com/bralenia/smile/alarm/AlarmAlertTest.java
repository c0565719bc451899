/*
 * Robolectric tests that drive the ringing screen from a stored alarm to its end. The alarm helper
 * writes a daily alarm and schedules it. ring fires the scheduled operation and builds AlarmAlert
 * from the activity that its broadcast started, and the media player that screen creates is caught
 * into player. Tests then act through buttons, captcha dialogs, keys, sensor events or looper
 * time. They check the player's state, the finishing flag, toasts, snooze_time and the next
 * scheduled alarm.
 */
package com.bralenia.smile.alarm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bralenia.smile.alarm.widget.NumberPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AlarmAlertTest {
    Application app;
    AlarmManager am;
    SharedPreferences prefs;
    MediaPlayer player;
    Uri tone = Uri.parse("content://media/internal/audio/media/7");

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        am = app.getSystemService(AlarmManager.class);
        prefs = app.getSharedPreferences(AlarmUtils.PREFERENCES, 0);
        // A stored user name that ringsWithLabelNameClockAndTone expects to find in the textnampap
        // view.
        app.getSharedPreferences("Prefs", 0).edit().putString("myStringName", "Sara").commit();
        // The tone becomes a 60000 ms media source with no preparation delay, so the shadow player
        // can prepare and start it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, tone),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Each new player replaces the field, so state() refers to the latest player created.
        ShadowMediaPlayer.setCreateListener((p, s) -> player = p);
    }

    /** A daily alarm made in the app, at the given minutes from now (0: the next is tomorrow). */
    void alarm(int in, int snoozeTarget, int alertType) {
        Uri uri = AlarmUtils.getAlarmUri(app);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MINUTE, in);
        ContentValues v = new ContentValues();
        v.put("hour", c.get(Calendar.HOUR_OF_DAY));
        v.put("minutes", c.get(Calendar.MINUTE));
        // 127 sets all seven day bits, so the alarm repeats every day.
        v.put("days", 127);
        v.put("message", "Wake");
        v.put("alert", tone.toString());
        // Five minutes of snooze and a two-minute timeout, which the snooze, shake and timeout
        // tests count on.
        v.put("snooze", 5);
        v.put("timeout", 2);
        // In these tests snoozeTarget 1 puts a dot captcha on snooze and alertType 2 puts a math
        // captcha on dismiss; 0 for both asks for none.
        v.put("snooze_target", snoozeTarget);
        v.put("alert_type", alertType);
        app.getContentResolver().update(uri, v, null, null);
        AlarmUtils.scheduleNextAlarm(app);
    }

    /** AlarmManager fires: its broadcast starts the ringing screen. */
    AlarmAlert ring() throws Exception {
        // getNextScheduledAlarm also takes the alarm off the shadow's list; sending its
        // PendingIntent delivers the broadcast, and idling lets the receiver run.
        shadowOf(am).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // The activity is built from the intent the receiver started, so it gets that intent's
        // extras.
        return Robolectric.buildActivity(AlarmAlert.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
    }

    AlarmAlert ring(int snoozeTarget, int alertType) throws Exception {
        alarm(0, snoozeTarget, alertType);
        return ring();
    }

    State state() {
        return shadowOf(player).getState();
    }

    void ended(AlarmAlert a) {
        assertEquals(State.END, state());
        assertTrue(a.isFinishing());
    }

    String text(AlarmAlert a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void ringsWithLabelNameClockAndTone() throws Exception {
        AlarmAlert a = ring(0, 0);
        assertEquals("Wake", text(a, android.R.id.title));
        assertEquals("Sara", text(a, R.id.textnampap));
        assertEquals(1, ((ViewGroup) a.findViewById(R.id.clockView)).getChildCount());
        assertEquals(State.STARTED, state());
        assertTrue(player.isLooping());
        assertEquals(tone, shadowOf(player).getSourceUri());
        assertEquals(AudioManager.STREAM_ALARM, shadowOf(player).getTheAudioStreamType());
        assertTrue(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
    }

    @Test
    public void snoozeSchedulesFiveMinutesOn() throws Exception {
        AlarmAlert a = ring(0, 0);
        long now = System.currentTimeMillis();
        a.findViewById(R.id.snooze).performClick();
        ended(a);
        assertFalse(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
        assertEquals("Snoozing for 5 minutes.", ShadowToast.getTextOfLatestToast());
        long snooze = prefs.getLong("snooze_time", 0);
        // 300000 ms is five minutes; the 1000 ms tolerance covers the time between reading now and
        // the click.
        assertEquals(now + 300000, snooze, 1000);
        assertEquals(snooze, shadowOf(am).peekNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void snoozeNotSetBeforeSoonerAlarm() throws Exception {
        AlarmAlert a = ring(0, 0);
        // A second alarm three minutes ahead comes before the five-minute snooze, so the snooze is
        // refused and snooze_time stays 0.
        alarm(3, 0, 0);
        a.findViewById(R.id.snooze).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Snooze not set"));
        assertEquals(0, prefs.getLong("snooze_time", 0));
        ended(a);
    }

    @Test
    public void dismissEndsAndSchedulesNext() throws Exception {
        AlarmAlert a = ring(0, 0);
        a.findViewById(R.id.dismiss).performClick();
        ended(a);
        long next = shadowOf(am).peekNextScheduledAlarm().triggerAtTime;
        // 82800000 ms is 23 hours: the time of day that just passed next comes round tomorrow.
        assertTrue(next - System.currentTimeMillis() > 82800000);
    }

    @Test
    public void onlyMarkedDotsSnooze() throws Exception {
        AlarmAlert a = ring(1, 0);
        a.findViewById(R.id.snooze).performClick();
        DotCaptchaDialog d = (DotCaptchaDialog) ShadowDialog.getLatestDialog();
        // Mask 6 is binary 110, dots 1 and 2. Tapping dots 0, 1 and 2 keeps the alarm ringing;
        // tapping dot 0 again leaves only 1 and 2 marked, which closes the dialog and snoozes.
        d.expectedMask = 6;
        d.dots[0].performClick();
        d.dots[1].performClick();
        d.dots[2].performClick();
        assertEquals(State.STARTED, state());
        d.dots[0].performClick();
        assertFalse(d.isShowing());
        ended(a);
    }

    @Test
    public void mathGatesDismiss() throws Exception {
        AlarmAlert a = ring(0, 2);
        a.findViewById(R.id.dismiss).performClick();
        // button2 is the negative button of the first dialog; idling lets its dismissal run while
        // the tone keeps playing.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(State.STARTED, state());
        a.findViewById(R.id.dismiss).performClick();
        MathCaptchaDialog d = (MathCaptchaDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // (answer + 1) % 200 always differs from answer: 57 gives 58 and 199 gives 0.
        int wrong = (d.answer + 1) % 200;
        answer(d, wrong);
        // A wrong answer resets the pickers, so getAnswer reads 0 and answer can count up from
        // zero again.
        assertEquals(0, d.getAnswer());
        assertEquals(State.STARTED, state());
        answer(d, d.answer);
        ended(a);
    }

    void answer(MathCaptchaDialog d, int n) {
        // Splits the number into digits: 137 gives 1, 3 and 7 presses of the + buttons.
        press(d.hundredsPicker, n / 100);
        press(d.tensPicker, n / 10 % 10);
        press(d.onesPicker, n % 10);
        d.findViewById(android.R.id.button1).performClick();
    }

    void press(NumberPicker p, int digit) {
        for (int i = 0; i < digit; i++) {
            p.findViewById(R.id.picker_up).performClick();
        }
    }

    @Test
    public void volumeKeyDismissesOtherKeySnoozes() throws Exception {
        AlarmAlert a = ring(0, 0);
        // Volume down dismisses with no snooze; key A, on a fresh ring, snoozes and sets
        // snooze_time.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        ended(a);
        assertEquals(0, prefs.getLong("snooze_time", 0));
        a = ring(0, 0);
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        ended(a);
        assertNotEquals(0, prefs.getLong("snooze_time", 0));
    }

    @Test
    public void shakeSnoozes() throws Exception {
        SensorManager sm = app.getSystemService(SensorManager.class);
        Sensor s = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sm).addSensor(s);
        // Set before ring, so the ringing screen finds shake snooze allowed when it starts.
        prefs.edit().putBoolean("allow_shake_snooze", true).commit();
        AlarmAlert a = ring(0, 0);
        // 9.8 on z is about 1 g, below the limit; 30 is about 3.06 g.
        shake(sm, s, 9.8f);
        assertEquals(State.STARTED, state());
        shake(sm, s, 30f);
        ended(a);
        assertEquals("Snoozing for 5 minutes.", ShadowToast.getTextOfLatestToast());
    }

    void shake(SensorManager sm, Sensor s, float z) {
        shadowOf(sm).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(s).setValues(new float[] {0, 0, z}).build());
    }

    @Test
    public void timeoutSilences() throws Exception {
        AlarmAlert a = ring(0, 0);
        // Two minutes of looper time reach the alarm's timeout of 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(State.END, state());
        assertEquals("Alarm silenced after 2 minutes", text(a, R.id.silencedText));
        assertFalse(a.findViewById(R.id.snooze).isEnabled());
        assertFalse(a.findViewById(R.id.dismiss).isEnabled());
    }
}
