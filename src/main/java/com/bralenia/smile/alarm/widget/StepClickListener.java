package com.bralenia.smile.alarm.widget;

import android.view.View;

/**
 * + or - of a NumberPicker: adds step (9 counts one down) to the digit.
 */
final class StepClickListener implements View.OnClickListener {
    final NumberPicker picker;
    final int step;

    StepClickListener(NumberPicker picker, int step) {
        this.picker = picker;
        this.step = step;
    }

    @Override
    public final void onClick(View v) {
        // Adding 9 instead of subtracting 1 keeps the sum non-negative, so the % 10 in setCurrent
        // always yields 0 to 9.
        picker.setCurrent(picker.getCurrent() + step);
    }
}
