/*
 * Builds one tappable view per entry of AlarmClock.clockLayouts, highlights the saved "face"
 * preference, and hands this activity to FaceClickListener and PickerClickListener. mark tracks
 * the highlighted index in current, and select stores an index and closes.
 */
package com.bralenia.smile.alarm;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shows the clock faces; a tap marks one, the button saves it as "face" and closes.
 */
public class ClockPicker extends Activity {
    int current;
    private ViewGroup faces;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clock_picker);
        faces = (ViewGroup) findViewById(R.id.faces);
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < AlarmClock.clockLayouts.length; i++) {
            // Inflated against faces but not attached, so addView sets the order and child i
            // matches layout i, which mark relies on.
            View face = inflater.inflate(AlarmClock.clockLayouts[i], faces, false);
            face.setOnClickListener(new FaceClickListener(this, i));
            faces.addView(face);
        }
        int saved = getSharedPreferences("com.bralenia.smile.alarm.alarmclock_preferences", MODE_PRIVATE).getInt("face", 0);
        // A stored index outside 0 to length-1 falls back to the first face.
        mark(saved < 0 || saved >= AlarmClock.clockLayouts.length ? 0 : saved);
        findViewById(R.id.pick_face).setOnClickListener(new PickerClickListener(this));
    }

    /**
     * Makes the face at index the current one and highlights it.
     */
    void mark(int index) {
        current = index;
        for (int i = 0; i < faces.getChildCount(); i++) {
            // 0 is transparent, so only the marked face shows the highlight.
            faces.getChildAt(i).setBackgroundColor(i == index ? 0xFF3F51B5 : 0);
        }
    }

    void select(int index) {
        // commit writes synchronously, so the choice is stored before the activity closes.
        getSharedPreferences("com.bralenia.smile.alarm.alarmclock_preferences", MODE_PRIVATE)
                .edit().putInt("face", index).commit();
        finish();
    }
}
