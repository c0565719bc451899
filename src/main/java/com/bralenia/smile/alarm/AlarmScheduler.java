/*
 * Drives one ringing alarm. setCurrentAlarm clears any earlier ring, then has
 * AlarmUtils.updateAlarms read the alarm's row and call setAlarm. setAlarm starts a looping
 * ringtone, optional vibration and a timeout posted on the main looper. setSnoozed undoes all
 * three, and run hands the elapsed timeout to the callback from setCallback.
 */
package com.bralenia.smile.alarm;

import android.content.ContentUris;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;

/**
 * Rings the current alarm: reports it to the ringing screen, plays its ringtone on the alarm
 * stream, vibrates if set, and calls back when its timeout passes unanswered.
 */
final class AlarmScheduler implements AlarmCallback, Runnable {
    private static final long[] VIBRATE_PATTERN = {500, 500};
    /**
     * Bound to the main looper, so the timeout runs on the UI thread whichever thread posted it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private MediaPlayer player;
    private Vibrator vibrator;
    private AlarmDismissCallback callback;

    final void setCurrentAlarm(Context context, int alarmId) {
        this.context = context;
        // Clearing first means a new alarm replaces the sound, vibration and timeout of one
        // already ringing, rather than adding to them.
        setSnoozed(context, false);
        AlarmUtils.updateAlarms(context.getContentResolver(), this,
                ContentUris.withAppendedId(AlarmProvider.CONTENT_URI, alarmId));
    }

    final void setCallback(AlarmDismissCallback callback) {
        this.callback = callback;
    }

    /**
     * Stops the sound, the vibration and the timeout.
     */
    final void setSnoozed(Context context, boolean snoozed) {
        handler.removeCallbacks(this);
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
    }

    /**
     * The context is cast to AlarmCallback, so setCurrentAlarm must be given a context that
     * implements it.
     */
    @Override
    public final void setAlarm(int id, boolean enabled, int hour, int minutes, AlarmDays days,
            boolean vibrate, String message, String alert, int snoozeMinutes, int timeout,
            int alertState, boolean silent, int backlightTimeout, int backlightHours,
            int snoozeTarget, int alertType) {
        ((AlarmCallback) context).setAlarm(id, enabled, hour, minutes, days, vibrate, message, alert,
                snoozeMinutes, timeout, alertState, silent, backlightTimeout, backlightHours,
                snoozeTarget, alertType);
        Uri uri = alertUri(alert);
        try {
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_ALARM);
            player.setDataSource(context, uri);
            player.setLooping(true);
            player.prepare();
            player.start();
        } catch (Exception e) {
            Log.e("AlarmScheduler", "cannot play " + uri, e);
        }
        if (vibrate) {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            // Repeat index 0 loops the 500 ms off, 500 ms on pattern until cancel.
            vibrator.vibrate(VIBRATE_PATTERN, 0);
        }
        // The timeout is in minutes: 10 gives 600000 ms, and the long literal keeps the product
        // out of int range.
        handler.postDelayed(this, timeout * 60000L);
    }

    /**
     * The sound an alarm rings with: its own ringtone, else the default alarm sound.
     */
    static Uri alertUri(String alert) {
        // An empty string counts as unset, so both null and "" give the default alarm sound.
        return alert == null || alert.length() == 0
                ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM) : Uri.parse(alert);
    }

    /**
     * The timeout passed unanswered.
     */
    @Override
    public final void run() {
        callback.onDismiss();
    }
}
