/*
 * Tapping the large preview image opens the share/delete action menu anchored at that image.
 */
package com.example.gallery;

import android.view.View;

final class ImageClickListener implements View.OnClickListener {
	final LoadImagesTask task;

	ImageClickListener(LoadImagesTask task) {
		this.task = task;
	}

	public final void onClick(View view) {
		task.activity.actionMenu.show(view);
	}
}
