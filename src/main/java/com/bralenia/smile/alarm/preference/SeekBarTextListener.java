/*
 * Keeps the preference's label in step with the bar: each progress change, whether dragged or set
 * in code, goes through the preference's format, so 0 shows the off text.
 */
package com.bralenia.smile.alarm.preference;

import android.widget.SeekBar;

/**
 * Shows the value while the seek bar is dragged
 */
final class SeekBarTextListener implements SeekBar.OnSeekBarChangeListener {
    final SeekBarPreference preference;

    SeekBarTextListener(SeekBarPreference preference) {
        this.preference = preference;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        preference.valueText.setText(preference.format(progress));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
