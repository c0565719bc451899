/*
 * Closes the math captcha dialog on the cancel button without calling its done listener.
 */
package com.bralenia.smile.alarm;

import android.view.View;

/**
 * Cancel button in math captcha
 */
final class MathCaptchaCancelListener implements View.OnClickListener {
    final MathCaptchaDialog dialog;

    MathCaptchaCancelListener(MathCaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
