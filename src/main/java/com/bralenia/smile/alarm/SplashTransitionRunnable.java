/*
 * Finishes the splash screen and starts the AlarmClock activity.
 */
package com.bralenia.smile.alarm;

import android.content.Intent;

/**
 * Move to main app screen
 */
final class SplashTransitionRunnable implements Runnable {
    final Splash splash;

    SplashTransitionRunnable(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void run() {
        // finish only marks the activity to close, so it can still start the next one afterwards.
        splash.finish();

        Intent i = new Intent(splash.getBaseContext(), AlarmClock.class);
        splash.startActivity(i);
    }
}
