/*
 * Keeps a night-clock screen current: onResume registers PluggedReceiver for battery broadcasts
 * and posts the tick on the main thread, and onPause removes both and releases the screen wake
 * lock if held.
 */
package com.bralenia.smile.alarm;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.text.format.DateFormat;
import android.widget.TextView;

/**
 * Night clock: shows the time, ticking each second while shown, and keeps the screen on while
 * the phone is plugged in.
 */
public class BedClock extends Activity {
    /**
     * These static fields are replaced on each onCreate, so they point at the latest instance's
     * objects.
     */
    static PowerManager.WakeLock wakeLock;
    static Handler handler;
    static Runnable tickRunnable;

    private TextView timeView;
    private PluggedReceiver pluggedReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bed_clock);
        timeView = (TextView) findViewById(R.id.bed_time);
        handler = new Handler();
        tickRunnable = new ClockTickRunnable(this);
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // SCREEN_BRIGHT_WAKE_LOCK keeps the screen on at full brightness while held; it is only
        // created here, not acquired.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "SmileTime:BedClock");
        pluggedReceiver = new PluggedReceiver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The battery broadcast is sticky, so the current plug state arrives at once.
        registerReceiver(pluggedReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        handler.post(tickRunnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume; unregistering a receiver that is not registered
        // throws.
        unregisterReceiver(pluggedReceiver);
        handler.removeCallbacks(tickRunnable);
        // The check is needed because releasing a lock that is not held throws.
        if (wakeLock.isHeld()) wakeLock.release();
    }

    void updateTime() {
        // For example 13:05:09 on a 24-hour system, 1:05:09 PM otherwise.
        String format = DateFormat.is24HourFormat(this) ? "kk:mm:ss" : "h:mm:ss aa";
        timeView.setText(DateFormat.format(format, System.currentTimeMillis()));
    }
}
