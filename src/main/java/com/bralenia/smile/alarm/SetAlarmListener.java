package com.bralenia.smile.alarm;

import android.content.Intent;
import android.view.View;

final class SetAlarmListener
        implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View paramView) {
        clock.drawerLayout.closeDrawers();
        // the alarm id is the second path segment of the alarm's uri
        int i = Integer.parseInt((String) AlarmUtils.getAlarmUri(clock.getBaseContext()).getPathSegments().get(1));
        Intent localIntent = new Intent(clock, SetAlarm.class);
        localIntent.putExtra("alarm_id", i);
        // Request code 1 marks the SetAlarm result in AlarmClock.
        clock.startActivityForResult(localIntent, 1);
    }

    SetAlarmListener(AlarmClock alarmclock) {
        clock = alarmclock;
    }

    final AlarmClock clock;
}
