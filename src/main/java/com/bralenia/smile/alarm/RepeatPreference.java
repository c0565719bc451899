package com.bralenia.smile.alarm;

import android.app.AlertDialog;
import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * Lets the user tick the days on which the alarm repeats
 */
public class RepeatPreference extends ListPreference {
    /**
     * The days ticked in the open dialog; RepeatChoiceListener edits them.
     */
    AlarmDays days = new AlarmDays();
    private RepeatSource source;

    public RepeatPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    final void setRepeatSource(RepeatSource source) {
        this.source = source;
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        // The dialog starts from the alarm's saved days each time it opens, so ticks from a
        // cancelled dialog are dropped.
        days.copyDaysFrom(source.getRepeat());
        builder.setMultiChoiceItems(R.array.days_of_week, days.getDaysArray(),
                new RepeatChoiceListener(this));
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            // Only OK saves; cancel leaves the alarm's days as they were.
            source.setRepeat(days);
        }
    }
}
