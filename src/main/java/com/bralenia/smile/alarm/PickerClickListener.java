package com.bralenia.smile.alarm;

import android.view.View;

/**
 * Listener for clicks on the picker button
 * 
 */
final class PickerClickListener implements View.OnClickListener
{
    final ClockPicker picker;

    /**
     * @param picker Picker
     */
    PickerClickListener(final ClockPicker picker) {
        this.picker = picker;
    }
    
    @Override
    public final void onClick(final View v) {
        // Reselects the picker's current value, so a click acts on whatever is selected now.
        this.picker.select(this.picker.current);
    }
}
