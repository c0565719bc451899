/*
 * Tapping the gallery screen's menu button shows the share/delete action menu anchored at that
 * button.
 */
package com.example.gallery;

import android.view.View;

final class OpenMenuListener implements View.OnClickListener {
	final MainActivity activity;

	OpenMenuListener(MainActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.actionMenu.show(view);
	}
}
