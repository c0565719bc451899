/*
 * Closes AlarmClock's drawer, then starts the gallery library's MainActivity with an explicit
 * intent. The clock serves both as the context for the intent and as the owner of the drawer.
 */
package com.bralenia.smile.alarm;

import android.content.Intent;
import android.view.View;

import com.example.gallery.MainActivity;

/**
 * Opens the photo gallery from the drawer.
 */
final class OpenGalleryListener
        implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        clock.drawerLayout.closeDrawers();
        clock.startActivity(new Intent(clock, MainActivity.class));
    }

    OpenGalleryListener(AlarmClock alarmclock) {
        clock = alarmclock;
    }

    final AlarmClock clock;
}
