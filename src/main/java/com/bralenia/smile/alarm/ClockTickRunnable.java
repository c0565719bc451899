package com.bralenia.smile.alarm;

import android.text.format.DateUtils;

/**
 * Runnable executing a delayed tick command for the clock at every second
 * 
 */
final class ClockTickRunnable implements Runnable 
{
    final BedClock clock;

    ClockTickRunnable(final BedClock clock) {
        this.clock = clock;
    }
    
    @Override
    public final void run() {
        this.clock.updateTime();
        // Reposts the clock's stored runnable each second, so ticking continues until the
        // handler's callbacks are removed.
        this.clock.handler.postDelayed(this.clock.tickRunnable,DateUtils.SECOND_IN_MILLIS);
    }
}
