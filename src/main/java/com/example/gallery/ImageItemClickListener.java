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

/**
 * Gallery item tap: shows that file in the preview and makes it the target for share and delete.
 */
final class ImageItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	final LoadImagesTask task;

	ImageItemClickListener(LoadImagesTask loadimagestask) {
		task = loadimagestask;

	}

	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {

		MainActivity activity = task.activity;
		String name = task.activity.fileNames[i];

		Log.i("TAG", "path" + name);

		// Taps on the ".nomedia" entry are ignored, so the previous selection stays.
		if (!".nomedia".equals(task.activity.fileNames[i])) {
			View view1 = task.activity
					.findViewById(R.id.imageView1);
			ImageView imageView1 = (ImageView) view1;
			Bitmap bitmap = NameDialogListener.loadScaledBitmap(task.activity.filePaths[i]);
			task.preview = bitmap;

			imageView1.setImageBitmap(task.preview);

			File file = new File(
					task.activity.filePaths[i]);

			File file1 = new File(task.activity.filePaths[i]);
			// selectedName is set here only, so delete refuses to act until an item has been
			// tapped.
			activity.selectedFile = file1;

			activity.selectedName = task.activity.fileNames[i];

			// The date label is updated only when the file still exists on disk.
			if (file1.exists()) {
				Date date = new Date(file1.lastModified());

				android.content.res.AssetManager assets = task.activity
						.getAssets();

				android.graphics.Typeface typeface = Typeface
						.createFromAsset(assets, "IRYekan.otf");

				android.widget.TextView textview = (TextView) task.activity
						.findViewById(R.id.textView1);
				textview.setText("Date : " + date.toString());
				textview.setTypeface(typeface);
			}
		}
	}
}
