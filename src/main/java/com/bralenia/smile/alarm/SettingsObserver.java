package com.bralenia.smile.alarm;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Observer that refreshes the clock format and time when the observed content
 * changes
 * 
 */
final class SettingsObserver extends ContentObserver
{
    final DigitalClock clock;

    public SettingsObserver(final DigitalClock clock) {
        // The Handler binds to the creating thread's looper, so this must be built on a thread
        // with a looper.
        super(new Handler());
        this.clock = clock;
    }
    
    @Override
    public final void onChange(final boolean selfChange) 
    {
        // The format is refreshed before the time, so the redraw uses the new setting.
        this.clock.updateFormat();
        this.clock.updateTime();
    }
}
