/*
 * Back-button handler for the gallery screen: a tap finishes MainActivity and saves nothing first.
 */
package com.example.gallery;

import android.view.View;

final class FinishActivityListener implements android.view.View.OnClickListener {
	final MainActivity activity;
	
	FinishActivityListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
