/*
 * Loads the app's photo folder for MainActivity in three steps. onPreExecute shows an animated
 * loading dialog. doInBackground lists the folder into the activity's files, filePaths and
 * fileNames arrays, decodes a preview and builds the ImageAdapter. onPostExecute, back on the UI
 * thread, attaches the adapter to the gallery, shows the preview and its date, closes the dialog
 * and installs the tap and action-menu listeners. All state it produces lives in MainActivity's
 * fields, which the click listeners read afterwards.
 */
package com.example.gallery;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralenia.smile.alarm.AlarmApplication;
import com.bralenia.smile.alarm.R;

import java.io.File;
import java.util.Date;

final class LoadImagesTask extends AsyncTask {
	final MainActivity activity;
	Dialog loadingDialog;
	ProgressDialog progressDialog;
	/**
	 * Large preview bitmap; doInBackground leaves it as the last non-.nomedia image decoded, and
	 * ImageItemClickListener replaces it on each tap.
	 */
	Bitmap preview;

	/**
	 * Last-modified date of the last non-.nomedia file in listing order, or null when there is
	 * none.
	 */
	Date lastModDate;

	protected final Object doInBackground(Object... params) {
		// When storage is not mounted the folder set in onCreate is used.
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			activity.photoDir = new File(AlarmApplication.appFolderPath + "/");
		// Only a folder is listed; otherwise the path and name arrays keep whatever they held
		// before.
		if (activity.photoDir.isDirectory()) {
			activity.files = activity.photoDir.listFiles();
			activity.filePaths = new String[activity.files.length];
			activity.fileNames = new String[activity.files.length];
			Log.i("TAG", "esmefila" + activity.fileNames);
			for (int i = 0; i < activity.files.length; i++) {
				activity.filePaths[i] = activity.files[i].getAbsolutePath();
				activity.fileNames[i] = activity.files[i].getName();
				Log.i("TAG", "alarmidis" + activity.fileNames[i]);

				// Each pass replaces the previous values, so after the loop preview, photoDir and
				// selectedFile all refer to the last non-.nomedia entry, e.g. with entries
				// [.nomedia, a.jpg, b.jpg] they end at b.jpg.
				if (!".nomedia".equals(activity.fileNames[i])) {

					preview = NameDialogListener.loadScaledBitmap(activity.filePaths[i]);

					activity.photoDir = new File(activity.filePaths[i]);
					activity.selectedFile = activity.photoDir;
				}

				File file = new File(activity.filePaths[i]);
				if (file.exists()) {

					if (!".nomedia".equals(activity.fileNames[i])) {
						lastModDate = new Date(file.lastModified());

					}
				}

			}

		}

		activity.imageAdapter = new ImageAdapter(activity, activity.filePaths,
				activity.fileNames);
		return null;
	}

	protected final void onPostExecute(Object result) {
		super.onPostExecute(result);
		activity.gallery = (Gallery) activity.findViewById(R.id.gridview);
		activity.gallery.setSpacing(2);
		activity.gallery.setAdapter(activity.imageAdapter);
		// Starts on position 1, the second entry of the listing.
		activity.gallery.setSelection(1);
		activity.gallery.startAnimation(activity.slideUpAnimation);
		ImageView imageView = (ImageView) activity.findViewById(R.id.imageView1);
		imageView.setImageBitmap(preview);
		imageView.startAnimation(activity.fadeInAnimation);

		ImageClickListener listener = new ImageClickListener(this);
		imageView.setOnClickListener(listener);

		Typeface iran = Typeface.createFromAsset(activity.getAssets(),

		"IRYekan.otf");

		TextView tags = (TextView) activity.findViewById(R.id.textView1);

		tags.setTypeface(iran);

		// lastModDate holds the date of the last image visited in the loop; with no image the label
		// is left as it is.
		if (lastModDate != null)
			tags.setText("Date : " + lastModDate.toString());
		// The loading dialog is closed only after the gallery and preview are in place.
		loadingDialog.dismiss();
		activity.gallery.setOnItemClickListener(new ImageItemClickListener(this));

		activity.actionMenu.setListener(new ShareDeleteActionListener(this));

	}

	LoadImagesTask(MainActivity activity) {
		super();
		this.activity = activity;
		progressDialog = new ProgressDialog(activity);
	}

	
	protected final void onPreExecute() {
		super.onPreExecute();
		loadingDialog = new Dialog(activity);
		loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		loadingDialog.getWindow().setBackgroundDrawable(

		new ColorDrawable(android.graphics.Color.TRANSPARENT));
		loadingDialog.setContentView(R.layout.loading);
		LayoutParams params = new LayoutParams();
		params.copyFrom(loadingDialog.getWindow().getAttributes());
		params.width = LayoutParams.MATCH_PARENT;
		params.height = -3;
		loadingDialog.getWindow().setAttributes(params);
		Typeface iran = Typeface.createFromAsset(activity.getAssets(),
				"IRYekan.otf");
		TextView namtext = (TextView) loadingDialog
				.findViewById(R.id.textView1);
		namtext.setTypeface(iran);
		activity.loadingImage = (ImageView) loadingDialog
				.findViewById(R.id.loading_image);
		activity.loadingAnimation = (AnimationDrawable) activity.loadingImage.getDrawable();

		// Posting defers the animation start until after this method has shown the dialog.
		Runnable runnable = new StartLoadingAnimationRunnable(this);
		activity.loadingImage.post(runnable);
		loadingDialog.show();

	}
}
