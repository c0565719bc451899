/*
 * Copies the hour and minute chosen in the time dialog into the SetAlarm fields, then calls
 * updateUi(true).
 */
package com.bralenia.smile.alarm;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

/**
 * Takes the time picked in the dialog and saves it
 */
final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final SetAlarm activity;

    TimeSetListener(SetAlarm activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        activity.hour = hourOfDay;
        activity.minutes = minute;
        // Both fields are assigned first, so updateUi sees the new time whenever it reads them.
        activity.updateUi(true);
    }
}
