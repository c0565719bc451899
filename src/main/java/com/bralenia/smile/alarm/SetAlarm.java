/*
 * Edits one alarm row of AlarmProvider through a preference screen. onCreate binds each preference
 * to its listener and registers an AlarmContentObserver on the whole table. It then asks
 * AlarmUtils.updateAlarms to load the row, passing this activity as the AlarmCallback. setAlarm
 * copies the row into the fields and preferences and redraws the summaries without saving. Edits
 * come back through updateUi(true) or the static save helpers. Each of these writes the changed
 * columns to alarmUri and then reschedules the next alarm. The observer is registered in onCreate
 * and removed in onDestroy.
 */
package com.bralenia.smile.alarm;

import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;
import android.text.format.DateFormat;

import com.bralenia.smile.alarm.preference.SeekBarPreference;

import java.util.Calendar;

/**
 * Edits one alarm (int extra alarm_id). Each change is saved to the alarm at once and the next
 * alarm is scheduled again.
 */
public class SetAlarm extends PreferenceActivity implements AlarmCallback {
    /**
     * setAlarm fills this from the row, and updateUi(true) stores its daysMask as the days column.
     */
    AlarmDays alarmDays = new AlarmDays();
    /**
     * The provider's content uri with the alarm_id extra appended. Every save writes to this row.
     */
    Uri alarmUri;
    /**
     * hour and minutes are set by setAlarm, seed the time picker, and are written by
     * updateUi(true).
     */
    int hour;
    int minutes;
    private Preference timePref;
    private RepeatPreference repeatPref;
    private AlarmPreference alarmPref;
    private CheckBoxPreference vibratePref;
    private SeekBarPreference snoozePref;
    private ListPreference snoozeTargetPref;
    private ListPreference alertTypePref;
    private ListPreference timeoutPref;
    private EditTextPreference labelPref;
    private AlarmContentObserver observer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_alarm);
        addPreferencesFromResource(R.xml.set_alarm);

        timePref = findPreference("time");
        repeatPref = (RepeatPreference) findPreference("days");
        // The repeat dialog reads and writes the days through this activity, not through a stored
        // preference value.
        repeatPref.setRepeatSource(new RepeatSourceImpl(this));
        alarmPref = (AlarmPreference) findPreference("alert");
        alarmPref.setOnPreferenceChangeListener(new AlarmSummaryChangeListener(this));
        alarmPref.setRingtoneListener(new RingtoneSelectedCallback(this));
        vibratePref = (CheckBoxPreference) findPreference("vibrate");
        snoozePref = (SeekBarPreference) findPreference("snooze");
        snoozePref.setOnPreferenceChangeListener(new SeekBarChangeListener(this));
        snoozeTargetPref = (ListPreference) findPreference("snooze_target");
        alertTypePref = (ListPreference) findPreference("alert_type");
        timeoutPref = (ListPreference) findPreference("timeout");
        // One listener object is shared by the three lists; saveListPreference tells them apart by
        // key.
        ListPreferenceChangeListener listListener = new ListPreferenceChangeListener(this);
        snoozeTargetPref.setOnPreferenceChangeListener(listListener);
        alertTypePref.setOnPreferenceChangeListener(listListener);
        timeoutPref.setOnPreferenceChangeListener(listListener);
        labelPref = (EditTextPreference) findPreference("message");
        labelPref.setOnPreferenceChangeListener(new LabelChangeListener(this));
        findViewById(R.id.backPrefBurron).setOnClickListener(new SetAlarmCancelListener(this));

        // A missing extra gives -1, so the uri ends in -1.
        alarmUri = Uri.withAppendedPath(AlarmProvider.CONTENT_URI,
                String.valueOf(getIntent().getIntExtra("alarm_id", -1)));
        // The whole table is watched, since a change may be told for the table or for one alarm.
        observer = new AlarmContentObserver(this);
        getContentResolver().registerContentObserver(AlarmProvider.CONTENT_URI, true, observer);
        // This activity is the callback, so setAlarm fills the fields before the screen shows real
        // values.
        AlarmUtils.updateAlarms(getContentResolver(), this, alarmUri);
    }

    @Override
    protected void onDestroy() {
        // Pairs the registration in onCreate so the resolver stops calling into a finished
        // activity.
        getContentResolver().unregisterContentObserver(observer);
        super.onDestroy();
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen screen, Preference preference) {
        if (preference == timePref) {
            // The picker starts at the loaded time and follows the system's 12 or 24 hour mode.
            // TimeSetListener is given this activity to receive the chosen time.
            new TimePickerDialog(this, new TimeSetListener(this), hour, minutes,
                    DateFormat.is24HourFormat(this)).show();
        } else if (preference == vibratePref) {
            // The checkbox has already toggled by the time this runs, so updateUi(true) saves the
            // new vibrate value.
            updateUi(true);
        }
        return super.onPreferenceTreeClick(screen, preference);
    }

    /**
     * Shows the values in the summaries.
     * @param save whether to first save the time, days, vibrate and label (and enable the alarm)
     */
    void updateUi(boolean save) {
        // A save always writes enabled=1, so changing the time, days, vibrate or label also turns
        // the alarm on.
        if (save) {
            ContentValues values = new ContentValues();
            values.put("enabled", 1);
            values.put("hour", hour);
            values.put("minutes", minutes);
            values.put("days", alarmDays.daysMask);
            values.put("vibrate", vibratePref.isChecked() ? 1 : 0);
            values.put("message", labelPref.getText());
            save(this, values);
        }
        // Only the hour and minute are set on today's date; the date matters only for formatting.
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minutes);
        timePref.setSummary(AlarmUtils.formatTime(this, time));
        repeatPref.setSummary(alarmDays.getDaysText(this, true));
        Uri alert = alarmPref.ringtoneUri;
        Ringtone ringtone = RingtoneManager.getRingtone(this, alert);
        // A ringtone that cannot be opened shows its uri.
        alarmPref.setSummary(ringtone == null ? alert.toString() : ringtone.getTitle(this));
        snoozePref.setSummary(snoozePref.formatValue());
        snoozeTargetPref.setSummary(snoozeTargetPref.getEntry());
        alertTypePref.setSummary(alertTypePref.getEntry());
        timeoutPref.setSummary(timeoutPref.getEntry());
        // A null or empty label shows the default label text, while the stored message stays
        // empty.
        String label = labelPref.getText();
        labelPref.setSummary(label == null || label.length() == 0 ? getString(R.string.default_label) : label);
    }

    /**
     * Writes only the alert column, as the string given, then reschedules through save.
     */
    static void saveRingtone(SetAlarm activity, String alert) {
        ContentValues values = new ContentValues();
        values.put("alert", alert);
        save(activity, values);
    }

    /**
     * The preference's key is the column of its value.
     */
    static void saveListPreference(ListPreference preference) {
        ContentValues values = new ContentValues();
        // parseInt throws NumberFormatException if an entry value is not an integer, so every
        // value of these lists must be numeric. For example, key timeout with value "10" writes
        // timeout=10.
        values.put(preference.getKey(), Integer.parseInt(preference.getValue()));
        // The cast works only for preferences shown by this activity.
        save((SetAlarm) preference.getContext(), values);
    }

    static void saveSnooze(SeekBarPreference preference) {
        ContentValues values = new ContentValues();
        values.put("snooze", preference.getValue());
        save((SetAlarm) preference.getContext(), values);
    }

    private static void save(SetAlarm activity, ContentValues values) {
        activity.getContentResolver().update(activity.alarmUri, values, null, null);
        // Every save reschedules, however small it is, so the next scheduled alarm reflects the
        // change at once.
        AlarmUtils.scheduleNextAlarm(activity);
    }

    @Override
    public final void setAlarm(
            final int id,
            final boolean enabled,
            final int hour,
            final int minutes,
            final AlarmDays days,
            final boolean vibrate,
            final String message,
            final String alert,
            final int snoozeMinutes,
            final int timeout,
            final int alertState,
            final boolean silent,
            final int backlightTimeout,
            final int backlightHours,
            final int snoozeTarget,
            final int alertType) {
        // Only the columns this screen edits are taken. The id, enabled, alertState, silent and
        // backlight values are left as they are in the row.
        this.hour = hour;
        this.minutes = minutes;
        alarmDays.copyDaysFrom(days);
        vibratePref.setChecked(vibrate);
        labelPref.setText(message);
        // The sound it rings with, the default alarm sound when it has none of its own.
        alarmPref.ringtoneUri = AlarmScheduler.alertUri(alert);
        snoozePref.setValue(snoozeMinutes);
        // List values are strings, so the ints are turned to text to match the entry values.
        // getEntry then finds the label that updateUi shows.
        snoozeTargetPref.setValue(String.valueOf(snoozeTarget));
        alertTypePref.setValue(String.valueOf(alertType));
        timeoutPref.setValue(String.valueOf(timeout));
        // false, because saving would write enabled=1 and turn on an alarm that was off just by
        // opening this screen.
        updateUi(false);
    }
}
