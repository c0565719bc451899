/*
 * Dismisses a pending snooze when its banner is clicked. The clicked view is hidden, the snooze is
 * cleared through AlarmUtils, a long toast in IRYekan confirms it, and the next alarm is
 * scheduled.
 */
package com.bralenia.smile.alarm;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

final class SnoozeDismissListener
        implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // GONE rather than INVISIBLE, so the banner also gives up its layout space.
        view.setVisibility(View.GONE);
        AlarmUtils.clearSnooze(clock);
        Toast toast = Toast.makeText(clock, clock.getString(R.string.snooze_dismissed), Toast.LENGTH_LONG);
        ((TextView) ((LinearLayout) toast.getView()).getChildAt(0)).setTypeface(Typeface.createFromAsset(clock.getAssets(), "IRYekan.otf"));
        toast.show();
        // Runs only after clearSnooze, so scheduling happens once the snooze state has been
        // cleared.
        AlarmUtils.scheduleNextAlarm(clock);
    }

    SnoozeDismissListener(AlarmClock alarmclock) {
        clock = alarmclock;
    }

    final AlarmClock clock;
}
