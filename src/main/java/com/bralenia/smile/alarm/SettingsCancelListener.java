/*
 * Closes the settings activity when clicked, doing nothing else.
 */
package com.bralenia.smile.alarm;

import android.view.View;

final class SettingsCancelListener implements View.OnClickListener {
    final SettingsActivity activity;
    SettingsCancelListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
