/*
 * Builds a view intent for a fixed store web address and starts it from the held ActivityProg, so
 * the system picks what opens the link.
 */
package com.bralenia.smile.alarm;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Sutcam tile of ActivityProg: opens that app's store page.
 */
final class SutcamClickListener implements View.OnClickListener {
	final ActivityProg activity;

	SutcamClickListener(ActivityProg activityprog) {
		activity = activityprog;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.bralenia.sutcam"));
		// The held activity is the context that starts the intent, so the store page opens on top
		// of ActivityProg.
		activity.startActivity(intent);
	}
}
