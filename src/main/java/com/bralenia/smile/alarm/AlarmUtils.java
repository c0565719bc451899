// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.content.*; import android.database.Cursor; import android.net.Uri; import java.util.Calendar;
final class AlarmUtils {
    static Cursor queryAlarms(ContentResolver r) { return null; }
    static Uri getAlarmUri(Context c) { return null; }
    static void updateAlarms(ContentResolver r, AlarmCallback cb, Uri u) {}
    static Calendar nextAlarmTime(int h, int m, AlarmDays d) { return null; }
    static void scheduleNextAlarm(Context c) {}
    static void updateNextAlarm(Context c) {}
    static Calendar getNextAlarm(Context c) { return null; }
    static void enableAlarm(Context c, int id) {}
    static void markAlertShown(ContentResolver r, Context c, int id) {}
    static void snoozeAlarm(Context c, int id, long time, String label) {}
    static void clearSnooze(Context c) {}
    static void clearNotifications(Context c) {}
    static void previewAlarm(Context c, int id, String label, long time) {}
    static String formatTime(Context c, Calendar cal) { return null; }
    static String formatSnoozeTime(Context c, Calendar cal) { return null; }
}
