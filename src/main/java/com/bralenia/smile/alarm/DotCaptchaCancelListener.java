/*
 * Closes the dot captcha dialog on the cancel button without calling its done listener.
 */
package com.bralenia.smile.alarm;

import android.view.View;

/**
 * Cancel button in dots captcha
 */
final class DotCaptchaCancelListener implements View.OnClickListener {
    final DotCaptchaDialog dialog;

    DotCaptchaCancelListener(DotCaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
