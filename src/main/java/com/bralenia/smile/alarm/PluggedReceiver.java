package com.bralenia.smile.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Receiving broadcast intents indicating power connected status; holds the wake lock
 * while plugged into AC or USB, or releases it otherwise
 * 
 */
final class PluggedReceiver extends BroadcastReceiver 
{
    final BedClock clock;

    PluggedReceiver(final BedClock clock) {
        this.clock = clock;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent) 
    {
        // 0 (on battery) and any other plug type fall to the default branch and release the lock.
        final int plugConnectValue = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        
        // The receiver does nothing until the static wake lock exists.
        if (BedClock.wakeLock != null)
        {
            switch (plugConnectValue)
            {
                case BatteryManager.BATTERY_PLUGGED_AC:
                case BatteryManager.BATTERY_PLUGGED_USB:
                    // Checking isHeld first stops repeated plug broadcasts from acquiring the lock
                    // more than once.
                    if (!BedClock.wakeLock.isHeld()) BedClock.wakeLock.acquire();
                    break;
                default:
                    // Checking isHeld first keeps release from running on a lock that is not held.
                    if (BedClock.wakeLock.isHeld()) BedClock.wakeLock.release();
            }
        }
    }
}
