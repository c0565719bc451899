/*
 * Starts SettingsActivity from the AlarmClock when clicked, without asking for a result and
 * without closing the drawer.
 */
package com.bralenia.smile.alarm;

import android.content.Intent;
import android.view.View;

final class OpenSettingsListener
        implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(clock.getBaseContext(), SettingsActivity.class);
        clock.startActivity(intent);
    }

    OpenSettingsListener(AlarmClock alarmclock) {
        clock = alarmclock;
    }

    final AlarmClock clock;
}
