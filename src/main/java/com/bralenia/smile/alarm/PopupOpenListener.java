/*
 * Handles the note's open button. It plays AlarmClock's hide animation on the panel, removes the
 * panel from the layout, disables the button and sends a view intent for the store page of OpenCV
 * Manager, which OpenCVLoader.initAsync relies on.
 */
package com.bralenia.smile.alarm;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;

import com.milelia.design.layers.TransparentPanel;

/**
 * Hides the OpenCV note and opens OpenCV Manager's page in the store.
 */
final class PopupOpenListener
        implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        panel.startAnimation(clock.popupHideAnimation);
        panel.setVisibility(View.GONE);
        // While the button is disabled, a second tap cannot open the store page a second time.
        button.setEnabled(false);
        clock.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=org.opencv.engine")));
    }

    PopupOpenListener(AlarmClock alarmclock, TransparentPanel panel, Button button) {
        clock = alarmclock;
        this.panel = panel;
        this.button = button;
    }

    final AlarmClock clock;
    private final TransparentPanel panel;
    private final Button button;
}
