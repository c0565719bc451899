package com.bralenia.smile.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.format.DateFormat;

import java.util.Calendar;

/**
 * Static helpers over the alarm store, the snooze state and AlarmManager
 */
final class AlarmUtils
{
    /**
     * Holds the settings and the snooze state: "snooze_time" (0 when none), "snooze_id" and
     * "snooze_label".
     */
    static final String PREFERENCES = "com.bralenia.smile.alarm.alarmclock_preferences";

    private AlarmUtils() {}

    /**
     * @return Every alarm, in the order of their time of day
     */
    static Cursor queryAlarms(final ContentResolver resolver)
    {
        // The sort runs in SQL: by hour, then by minutes within the hour.
        return resolver.query(AlarmProvider.CONTENT_URI, null, null, null, "hour, minutes");
    }

    /**
     * Inserts a new alarm with the default settings
     * 
     * @return The uri of the new alarm, whose path segment 1 is its id
     */
    static Uri getAlarmUri(final Context context)
    {
        final SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        final ContentValues values = new ContentValues();
        // A new alarm is on at 08:00, once, with vibration and no challenge.
        values.put("enabled", 1);
        values.put("hour", 8);
        values.put("minutes", 0);
        values.put("days", 0);
        values.put("vibrate", 1);
        values.put("message", "");
        // Uses the user's default ringtone, or the system default alarm sound when none is saved.
        values.put("alert", prefs.getString("default_alarm",
                Settings.System.DEFAULT_ALARM_ALERT_URI.toString()));
        values.put("snooze", prefs.getInt("default_snooze", 10));
        // The default timeout is stored as a string and parsed, so a non-number throws
        // NumberFormatException.
        values.put("timeout", Integer.parseInt(prefs.getString("default_timeout", "10")));
        values.put("snooze_target", 0);
        values.put("alert_type", 0);
        final Uri uri = context.getContentResolver().insert(AlarmProvider.CONTENT_URI, values);
        // The new enabled alarm may now be the next one to ring.
        scheduleNextAlarm(context);
        return uri;
    }

    /**
     * Reports each alarm at the uri to the callback. The values without a column are reported as
     * 0 and false.
     */
    static void updateAlarms(final ContentResolver resolver, final AlarmCallback callback, final Uri uri)
    {
        // Without a projection the columns come in the table's order, which is the callback's.
        final Cursor cursor = resolver.query(uri, null, null, null, null);
        try
        {
            // An empty cursor leaves the callback uncalled.
            while (cursor.moveToNext())
            {
                // Columns 10 and 11 feed snoozeTarget and alertType, after the four placeholder
                // values.
                callback.setAlarm(cursor.getInt(0), cursor.getInt(1) == 1, cursor.getInt(2),
                        cursor.getInt(3), new AlarmDays(cursor.getInt(4)), cursor.getInt(5) == 1,
                        cursor.getString(6), cursor.getString(7), cursor.getInt(8), cursor.getInt(9),
                        0, false, 0, 0, cursor.getInt(10), cursor.getInt(11));
            }
        }
        finally
        {
            // The cursor is closed even when the callback throws.
            cursor.close();
        }
    }

    /**
     * @return The first moment strictly after now at hour:minute on one of the days, or on any
     * day when no day is set
     */
    static Calendar nextAlarmTime(final int hour, final int minute, final AlarmDays days)
    {
        final Calendar time = Calendar.getInstance();
        // Now is captured before the fields are changed, so the comparison below uses the real
        // current moment.
        final long now = time.getTimeInMillis();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        // Equal counts as past. At exactly 07:30:00.000, an alarm set for 7:30 moves to tomorrow.
        if (time.getTimeInMillis() <= now)
        {
            // Adding to DAY_OF_YEAR rolls over month and year ends.
            time.add(Calendar.DAY_OF_YEAR, 1);
        }
        // DAY_OF_WEEK runs from Sunday = 1, so (DAY_OF_WEEK + 5) % 7 gives Monday = 0 ... Sunday = 6.
        while (days.isAnyDaySet()
                && (days.daysMask & (1 << ((time.get(Calendar.DAY_OF_WEEK) + 5) % 7))) == 0)
        {
            // At most six more steps when any day is set. Wednesday (DAY_OF_WEEK 4) gives (4+5)%7
            // = 2, so it checks bit 2.
            time.add(Calendar.DAY_OF_YEAR, 1);
        }
        return time;
    }

    /**
     * Sets AlarmManager for the earliest of the next enabled alarm and the pending snooze, or
     * cancels it when there is neither.
     */
    static void scheduleNextAlarm(final Context context)
    {
        final NextAlarmTracker tracker = new NextAlarmTracker();
        updateAlarms(context.getContentResolver(), tracker, AlarmProvider.CONTENT_URI);
        // Long.MAX_VALUE when no alarm is enabled.
        long time = tracker.getNextTriggerMillis();
        int id = tracker.getNextAlarmId();
        String label = tracker.getLabel();

        final SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        final long snoozeTime = prefs.getLong("snooze_time", 0);
        // A snooze time of 0 means none. A snooze wins ties with an alarm at the same moment.
        if (snoozeTime != 0 && snoozeTime <= time)
        {
            time = snoozeTime;
            id = prefs.getInt("snooze_id", -1);
            label = prefs.getString("snooze_label", null);
        }

        final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        final Intent intent = new Intent(context, AlarmReceiver.class);
        // Neither an enabled alarm nor a snooze is pending.
        if (time == Long.MAX_VALUE)
        {
            // Matches the one PendingIntent set below, whatever its extras.
            alarmManager.cancel(PendingIntent.getBroadcast(context, 0, intent, 0));
            return;
        }
        intent.putExtra("alarm_id", id);
        intent.putExtra("alarm_label", label);
        // Request code 0 is shared, so only one alarm is ever pending. FLAG_UPDATE_CURRENT
        // replaces the extras of the earlier one.
        final PendingIntent operation = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // From KitKat, set() may be delayed or batched, so setExact is used to ring on time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, time, operation);
        }
        else
        {
            alarmManager.set(AlarmManager.RTC_WAKEUP, time, operation);
        }
    }

    static void updateNextAlarm(final Context context)
    {
        scheduleNextAlarm(context);
    }

    /**
     * @return The time of the next enabled alarm, Long.MAX_VALUE when there is none
     */
    static Calendar getNextAlarm(final Context context)
    {
        final NextAlarmTracker tracker = new NextAlarmTracker();
        updateAlarms(context.getContentResolver(), tracker, AlarmProvider.CONTENT_URI);
        final Calendar time = Calendar.getInstance();
        time.setTimeInMillis(tracker.getNextTriggerMillis());
        return time;
    }

    /**
     * The alarm rings on its own schedule again: a pending snooze of it is used up.
     */
    static void enableAlarm(final Context context, final int alarmId)
    {
        final SharedPreferences prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // Only a snooze that belongs to this alarm is cleared. A snooze_time of 0 means no snooze.
        if (prefs.getLong("snooze_time", 0) != 0 && prefs.getInt("snooze_id", -1) == alarmId)
        {
            clearSnooze(context);
        }
    }

    /**
     * The alarm has been shown: one without days is switched off, so it does not ring again;
     * a repeating one keeps its days and stays on.
     */
    static void markAlertShown(final ContentResolver resolver, final Context context, final int alarmId)
    {
        final ContentValues values = new ContentValues();
        values.put("enabled", 0);
        // Only a row whose days are 0 matches. The provider puts the id first, giving the
        // arguments {id, "0"}.
        resolver.update(Uri.withAppendedPath(AlarmProvider.CONTENT_URI, String.valueOf(alarmId)),
                values, "days=?", new String[] {"0"});
    }

    /**
     * Stores the snooze of the alarm and schedules it
     */
    static void snoozeAlarm(final Context context, final int alarmId, final long time, final String label)
    {
        // commit writes before returning, and scheduleNextAlarm then reads these values back.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putLong("snooze_time", time)
                .putInt("snooze_id", alarmId)
                .putString("snooze_label", label)
                .commit();
        scheduleNextAlarm(context);
    }

    /**
     * Forgets the pending snooze. The caller schedules again.
     */
    static void clearSnooze(final Context context)
    {
        // Once removed, snooze_time reads back as 0, which means no snooze.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .remove("snooze_time")
                .remove("snooze_id")
                .remove("snooze_label")
                .commit();
    }

    static void clearNotifications(final Context context)
    {
        // The app posts no notification about alarms (only the rating one), so none is cancelled.
    }

    /**
     * Shows the ringing screen for the alarm now. The time is the moment of the preview.
     */
    static void previewAlarm(final Context context, final int alarmId, final String label, final long time)
    {
        context.startActivity(alertIntent(context, alarmId, label));
    }

    /**
     * @return The intent that starts the ringing screen for the alarm
     */
    static Intent alertIntent(final Context context, final int alarmId, final String label)
    {
        return new Intent(context, AlarmAlert.class)
                .putExtra("alarm_id", alarmId)
                .putExtra("alarm_label", label)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * @return The time of day, in 12 or 24 hours as the system is set
     */
    static String formatTime(final Context context, final Calendar time)
    {
        // Only the time of day is shown; the date in the Calendar is ignored.
        return DateFormat.getTimeFormat(context).format(time.getTime());
    }

    static String formatSnoozeTime(final Context context, final Calendar time)
    {
        return formatTime(context, time);
    }
}
