package com.bralenia.smile.alarm;

import android.view.View;

/**
 * User cancelled the changes and wants to go back
 */
final class SetAlarmCancelListener implements View.OnClickListener {
    final SetAlarm activity;

    SetAlarmCancelListener(SetAlarm activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Closes without saving any pending edits.
        activity.finish();
    }
}
