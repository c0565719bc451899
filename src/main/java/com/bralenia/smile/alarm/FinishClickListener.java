package com.bralenia.smile.alarm;

import android.view.View;

/**
 * Click listener that closes the mail activity
 * 
 */
final class FinishClickListener implements View.OnClickListener 
{
    final AndroidMailActivity activity;

    /**
     * @param activity Mail activity
     */
    FinishClickListener(final AndroidMailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        // Closes the activity without sending anything.
        activity.finish();
    }
}
