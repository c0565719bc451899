package com.bralenia.smile.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Receiving broadcast intents for time changes; on a timezone change the
 * calendar is recreated before the clock is updated
 * 
 */
final class TimeZoneReceiver extends BroadcastReceiver 
{
    final DigitalClock clock;

    TimeZoneReceiver(final DigitalClock clock) {
        this.clock = clock;
    }
    
    @Override
    public final void onReceive(final Context context, final Intent intent) 
    {
        // A time zone change replaces the calendar only while the clock runs; the time is updated
        // for every broadcast either way.
        if (this.clock.running
        &&  intent.getAction().equals(Intent.ACTION_TIMEZONE_CHANGED))
        {
            // A new instance picks up the new default time zone.
            this.clock.calendar = Calendar.getInstance();
        }
        this.clock.updateTime();
    }
}
