/*
 * Checks the picked digits against the dialog's answer; a match calls the done listener and closes
 * the dialog, a miss resets all three pickers to 0.
 */
package com.bralenia.smile.alarm;

import android.util.Log;
import android.view.View;

/**
 * OK button in math captcha
 */
final class MathCaptchaOkListener implements View.OnClickListener {
    final MathCaptchaDialog dialog;
    
    MathCaptchaOkListener(MathCaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Log.i("TAG", "adade" + dialog.getAnswer());
        if (dialog.getAnswer() == dialog.answer) {
            if (dialog.listener != null) {
                dialog.listener.onDone();
            }
            dialog.dismiss();
        } else {
            dialog.hundredsPicker.setCurrent(0);
            dialog.tensPicker.setCurrent(0);
            dialog.onesPicker.setCurrent(0);
        }
    }
}
