package com.bralenia.smile.alarm;

import android.view.View;
import android.widget.Button;

import com.milelia.design.layers.TransparentPanel;

/**
 * Hides the OpenCV note; its close button stays disabled until the note is shown again.
 */
final class PopupCloseListener
        implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        panel.startAnimation(clock.popupHideAnimation);
        panel.setVisibility(View.GONE);
        // Disabling the button stops a second tap while the panel hides.
        button.setEnabled(false);
    }

    /**
     * panel and button are the note's; popupHideAnimation is the same one PopupOpenListener uses.
     */
    PopupCloseListener(AlarmClock alarmclock, TransparentPanel panel, Button button) {
        clock = alarmclock;
        this.panel = panel;
        this.button = button;
    }

    final AlarmClock clock;
    private final TransparentPanel panel;
    private final Button button;
}
