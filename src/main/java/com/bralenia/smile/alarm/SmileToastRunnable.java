/*
 * Shows a short Smile Detected! toast with its text set in the font loaded from the IRYekan.otf
 * asset.
 */
package com.bralenia.smile.alarm;

import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Runnable to show "Smile Detected" Toast
 */
final class SmileToastRunnable implements Runnable {
    final OpenCVActivity activity;
    SmileToastRunnable(OpenCVActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        Toast toast = Toast.makeText(activity.getBaseContext(),
                "Smile Detected!", Toast.LENGTH_SHORT);
        // Relies on the toast view being a LinearLayout whose first child is a TextView; any other
        // layout fails the cast.
        LinearLayout layout = (LinearLayout) toast.getView();
        TextView view = (TextView) layout.getChildAt(0);
        Typeface font = Typeface.createFromAsset(activity.getAssets(),
                "IRYekan.otf");
        view.setTypeface(font);
        toast.show();
    }
}
