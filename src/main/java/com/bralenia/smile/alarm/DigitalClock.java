/*
 * Keeps a text view showing the current time, next to an AmPmToggle that is visible only in 12
 * hour mode. onFinishInflate finds the views and draws a first time. Attaching to a window calls
 * start, which registers a TimeZoneReceiver for the tick, time and zone broadcasts and a
 * SettingsObserver on the 12/24 setting, and detaching unregisters both. The running flag pairs
 * each registration with one unregistration. updateFormat has to run before updateTime, because
 * updateTime formats with the pattern that updateFormat picks.
 */
package com.bralenia.smile.alarm;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Clock face showing the current time in the system's 12 or 24 hour format; it keeps itself
 * current from the time tick, time and time zone broadcasts while it is in a window.
 */
public class DigitalClock extends LinearLayout {
    /** True between start() and leaving the window, while the receiver and observer are registered. */
    boolean running;
    Calendar calendar;
    private TextView timeView;
    private AmPmToggle amPm;
    private String format;
    private TimeZoneReceiver receiver;
    private SettingsObserver observer;

    public DigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        timeView = (TextView) findViewById(R.id.time_display);
        amPm = new AmPmToggle(this);
        calendar = Calendar.getInstance();
        updateFormat();
        updateTime();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A detach without an earlier start registered nothing, so there is nothing to unregister.
        if (running) {
            running = false;
            getContext().unregisterReceiver(receiver);
            getContext().getContentResolver().unregisterContentObserver(observer);
        }
    }

    void start() {
        // Without this guard a second start would replace the fields with new objects, and the
        // first receiver and observer could then never be unregistered.
        if (running) {
            return;
        }
        running = true;
        receiver = new TimeZoneReceiver(this);
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        getContext().registerReceiver(receiver, filter);
        observer = new SettingsObserver(this);
        getContext().getContentResolver().registerContentObserver(
                Settings.System.getUriFor(Settings.System.TIME_12_24), false, observer);
        // The setting or the time may have changed while the view was detached, so both are
        // refreshed on each start.
        updateFormat();
        updateTime();
    }

    void updateFormat() {
        boolean is24 = DateFormat.is24HourFormat(getContext());
        // With "h" the hour has no leading zero, so 14:05 shows as 2:05 and the toggle carries the
        // PM.
        format = is24 ? "kk:mm" : "h:mm";
        amPm.setVisible(!is24);
    }

    void updateTime() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        timeView.setText(DateFormat.format(format, calendar));
        // AM_PM is AM for hours 0 to 11, so at 13:00 the toggle is told PM.
        amPm.setAmPmSelected(calendar.get(Calendar.AM_PM) == Calendar.AM);
    }
}
