/*
 * Inflates its own layout into itself, keeps the digit in current and shows it in the text view.
 * Both step listeners change it only through setCurrent, which applies the remainder by 10.
 */
package com.bralenia.smile.alarm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralenia.smile.alarm.R;

/**
 * Picks one digit, 0 to 9, with a + button above it and a - button below; both wrap around.
 */
public class NumberPicker extends LinearLayout {
    private final TextView text;
    private int current;

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.number_picker, this, true);
        text = (TextView) findViewById(R.id.picker_digit);
        findViewById(R.id.picker_up).setOnClickListener(new StepClickListener(this, 1));
        // Adding 9 and then taking the remainder steps down: 0 becomes 9 and 5 becomes 4.
        findViewById(R.id.picker_down).setOnClickListener(new StepClickListener(this, 9));
        // Runs after text is found, because setCurrent writes to it.
        setCurrent(0);
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current % 10;
        text.setText(String.valueOf(this.current));
    }
}
