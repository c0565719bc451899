/*
 * Closes the drawers and opens SetAlarm for the current alarm, passing the alarm's numeric id as
 * the alarm_id extra.
 */
package com.bralenia.smile.alarm;

import android.content.Intent;
import android.view.View;

final class SetAlarmListener
        implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        clock.drawerLayout.closeDrawers();
        // the alarm id is the second path segment of the alarm's uri
        int alarmId = Integer.parseInt(AlarmUtils.getAlarmUri(clock.getBaseContext()).getPathSegments().get(1));
        Intent intent = new Intent(clock, SetAlarm.class);
        intent.putExtra("alarm_id", alarmId);
        // Request code 1 keeps this result apart from the BedClock launch, which uses 2.
        clock.startActivityForResult(intent, 1);
    }

    SetAlarmListener(AlarmClock alarmclock) {
        clock = alarmclock;
    }

    final AlarmClock clock;
}
