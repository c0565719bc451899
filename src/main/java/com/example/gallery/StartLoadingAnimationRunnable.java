/*
 * Posted by LoadImagesTask.onPreExecute: makes the loading image visible and starts the animation
 * that onPreExecute took from it.
 */
package com.example.gallery;

import android.view.View;

final class StartLoadingAnimationRunnable implements Runnable {
	final LoadImagesTask task;

	StartLoadingAnimationRunnable(LoadImagesTask task) {
		this.task = task;

	}

	public final void run() {
		View view = task.activity.loadingImage;
		view.setVisibility(View.VISIBLE);
		task.activity.loadingAnimation.start();
	}
}
