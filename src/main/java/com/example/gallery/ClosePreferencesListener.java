/*
 * Back-button handler for the Preferences screen: a tap finishes that activity, and no other state
 * is touched.
 */
package com.example.gallery;

import android.view.View;

final class ClosePreferencesListener implements View.OnClickListener {
	final Preferences preferences;

	ClosePreferencesListener(Preferences preferences) {
		this.preferences = preferences;
	}

	public final void onClick(View view) {
		
		preferences.finish();
	}
}
