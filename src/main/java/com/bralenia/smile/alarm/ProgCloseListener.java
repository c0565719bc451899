/*
 * Finishes the held ActivityProg when the attached view is clicked, closing that screen.
 */
package com.bralenia.smile.alarm;

import android.view.View;

final class ProgCloseListener
        implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    ProgCloseListener(ActivityProg activityprog) {
        activity = activityprog;
    }

    final ActivityProg activity;
}
