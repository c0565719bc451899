/*
 * Builds its dialog in code as a label above a seek bar running from 0 to max. The value field
 * mirrors the stored int: onSetInitialValue loads it, onBindDialogView copies it to the bar and
 * label, and a positive close writes the bar's progress back. While the dialog is open,
 * SeekBarTextListener rewrites valueText through format on every move.
 */
package com.bralenia.smile.alarm.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bralenia.smile.alarm.R;

/**
 * A dialog with a seek bar that persists a number of minutes (0 means off)
 */
public class SeekBarPreference extends DialogPreference {
    private final int max;
    private int value;
    private SeekBar seekBar;
    TextView valueText;

    public SeekBarPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        // max comes from the android namespace max attribute, or 30 when the attribute is absent.
        max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "max", 30);
    }

    public final int getValue() {
        return value;
    }

    public final void setValue(int value) {
        this.value = value;
        // Writes straight to storage without calling callChangeListener, unlike a positive dialog
        // close.
        persistInt(value);
    }

    /**
     * @return the summary text of the current value, e.g. "5 minutes"
     */
    public String formatValue() {
        return format(value);
    }

    /**
     * Zero gives the off text; any other count is both the plural quantity and the format
     * argument, so 5 picks the plural form with 5 filled in.
     */
    final String format(int minutes) {
        return minutes == 0 ? getContext().getString(R.string.setalarm_off)
                : getContext().getResources().getQuantityString(R.plurals.setalarm_minutes, minutes, minutes);
    }

    @Override
    protected View onCreateDialogView() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(24, 24, 24, 24);
        valueText = new TextView(getContext());
        seekBar = new SeekBar(getContext());
        seekBar.setOnSeekBarChangeListener(new SeekBarTextListener(this));
        layout.addView(valueText);
        layout.addView(seekBar);
        return layout;
    }

    @Override
    protected void onBindDialogView(View view) {
        super.onBindDialogView(view);
        // The max is set before the progress, so setProgress clamps to this range rather than to
        // the bar's default one.
        seekBar.setMax(max);
        seekBar.setProgress(value);
        // A new bar starts at 0, so for a value of 0 setProgress fires no change and the label
        // would stay empty without this line.
        valueText.setText(format(value));
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            // The value is taken before the listener runs, so the listener sees the new value.
            value = seekBar.getProgress();
            if (callChangeListener(value)) {
                persistInt(value);
            }
        }
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        return a.getInt(index, 0);
    }

    @Override
    protected void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // When restoring, the current value, 0 on a new instance, is the fallback if nothing was
        // stored.
        value = restorePersistedValue ? getPersistedInt(value) : (Integer) defaultValue;
    }
}
