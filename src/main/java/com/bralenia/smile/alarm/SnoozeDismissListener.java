package com.bralenia.smile.alarm;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Hides the snooze banner, clears the snooze and reschedules the next alarm.
 */
final class SnoozeDismissListener
        implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View paramView) {
        // 8 is View.GONE, so the banner also gives up its layout space.
        paramView.setVisibility(8);
        AlarmUtils.clearSnooze(clock);
        Toast localToast = Toast.makeText(clock, clock.getString(R.string.snooze_dismissed), 1);
        View localView = localToast.getView();
        ((TextView) ((LinearLayout) localView).getChildAt(0)).setTypeface(Typeface.createFromAsset(clock.getAssets(), "IRYekan.otf"));
        localToast.show();
        // Runs after clearSnooze so that scheduling no longer sees the old snooze.
        AlarmUtils.scheduleNextAlarm(clock);
    }

    SnoozeDismissListener(AlarmClock alarmclock) {
        clock = alarmclock;
    }

    final AlarmClock clock;
}
