/*
 * Handles a tap on a gallery cell: the position indexes the activity's parallel fileNames and
 * filePaths arrays, which the adapter was built from. The tapped image becomes the large preview
 * and the selection that the delete action uses, and its file date is shown.
 */
package com.example.gallery;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralenia.smile.alarm.R;

import java.io.File;
import java.util.Date;

final class ImageItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final LoadImagesTask task;

	ImageItemClickListener(LoadImagesTask task) {
		this.task = task;

	}

	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		MainActivity activity = task.activity;
		String name = task.activity.fileNames[position];

		Log.i("TAG", "path" + name);

		// The ".nomedia" entry is listed like any file but is never previewed or selected.
		if (!".nomedia".equals(task.activity.fileNames[position])) {
			ImageView imageView = (ImageView) task.activity
					.findViewById(R.id.imageView1);
			Bitmap bitmap = NameDialogListener.loadScaledBitmap(task.activity.filePaths[position]);
			task.preview = bitmap;

			imageView.setImageBitmap(task.preview);

			File file = new File(task.activity.filePaths[position]);
			activity.selectedFile = file;

			activity.selectedName = task.activity.fileNames[position];

			// The date label is set only for a file that still exists on disk.
			if (file.exists()) {
				Date date = new Date(file.lastModified());

				Typeface typeface = Typeface
						.createFromAsset(task.activity.getAssets(), "IRYekan.otf");

				TextView textview = (TextView) task.activity
						.findViewById(R.id.textView1);
				textview.setText("Date : " + date.toString());
				textview.setTypeface(typeface);
			}
		}
	}
}
