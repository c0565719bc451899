package com.bralenia.smile.alarm;

import android.view.View;

/**
 * Marks the tapped clock face as the picker's current one
 */
final class FaceClickListener implements View.OnClickListener {
    final ClockPicker picker;
    /**
     * Position of this face in the picker, fixed when the listener is made.
     */
    final int index;

    FaceClickListener(final ClockPicker picker, final int index) {
        this.picker = picker;
        this.index = index;
    }

    @Override
    public final void onClick(final View v) {
        this.picker.mark(this.index);
    }
}
