package com.bralenia.smile.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Fired by AlarmManager: starts the ringing screen for the alarm the intent names
 */
public class AlarmReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        // The id is -1 when the extra is missing. alertIntent adds NEW_TASK because a receiver's
        // context is not an activity.
        context.startActivity(AlarmUtils.alertIntent(context,
                intent.getIntExtra("alarm_id", -1), intent.getStringExtra("alarm_label")));
    }
}
