/*
 * Handles a tap on any captcha dot: toggles its selected state, rebuilds the dialog's current mask
 * from all dots and redraws each dot by required and selected. When the selection equals the
 * expected mask exactly, the done listener, if set, runs and the dialog closes.
 */
package com.bralenia.smile.alarm;

import android.view.View;
import android.widget.ImageView;

/**
 * User clicked on a dot
 */
final class DotClickListener implements View.OnClickListener {
    final DotCaptchaDialog dialog;

    DotClickListener(DotCaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (!(v instanceof ImageView)) {
            return;
        }
        final ImageView dot = (ImageView) v;
        final boolean wasSelected = dot.isSelected();
        dot.setSelected(!wasSelected);

        // The mask is rebuilt from every dot's selected state rather than flipping one bit, so it
        // matches the views after each tap.
        dialog.currentMask = 0;
        for (int index = 0; index < dialog.dotCount * dialog.dotCount; index++) {
            boolean isSelected = dialog.dots[index].isSelected();
            if (isSelected) {
                dialog.currentMask |= 1 << index;
            } else {
                dialog.currentMask &= ~(1 << index);
            }
            dialog.dots[index]
                    .setImageResource(dialog.isDotSet(index) ? isSelected ? R.drawable.captcha_dot_needed_on
                            : R.drawable.captcha_dot_needed_off
                            : isSelected ? R.drawable.captcha_dot_on
                            : R.drawable.captcha_dot_off);
        }

        if (dialog.currentMask == dialog.expectedMask) {
            if (dialog.listener != null) {
                dialog.listener.onDone();
            }

            dialog.dismiss();
        }
    }
}
