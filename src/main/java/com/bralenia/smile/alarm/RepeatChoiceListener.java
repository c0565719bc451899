/*
 * Mirrors each checkbox toggle in the repeat dialog into the preference's day mask, bit which
 * standing for item which.
 */
package com.bralenia.smile.alarm;

import android.content.DialogInterface;

/**
 * Keeps track of which days the user has selected
 */
final class RepeatChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final RepeatPreference preference;

    RepeatChoiceListener(RepeatPreference preference) {
        this.preference = preference;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        AlarmDays daysSelected = preference.days;
        if (isChecked) {
            // Checking item 2 ORs in 4; unchecking clears only that bit.
            daysSelected.daysMask |= 1 << which;
        } else {
            daysSelected.daysMask &= ~(1 << which);
        }
    }
}
