package com.example.gallery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bralenia.smile.alarm.R;

import app.popup.OnActionItemClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Handles the popup actions: share the shown preview or delete the selected file.
 */
final class ShareDeleteActionListener implements OnActionItemClickListener {
	final LoadImagesTask task;

	ShareDeleteActionListener(LoadImagesTask loadimagestask) {
		task = loadimagestask;

	}

	@Override
	public final void onActionSelected(int i, int j) {

		task.activity.menuActio.getAction(i);

		// action id 1 is "Share...", anything else is "Delete"
		if (j == 1) {
			int i1 = R.id.imageView1;
			Uri uri = createShareUri((ImageView) task.activity
					.findViewById(i1));
			if (uri != null) {
				Intent intent = new Intent();
				String s = "android.intent.action.SEND";
				intent.setAction(s);
				String s1 = "android.intent.extra.STREAM";
				intent.putExtra(s1, uri);
				String s2 = "image/*";
				intent.setType(s2);
				String s3 = "Share";
				Intent intent1 = Intent.createChooser(intent, s3);
				task.activity.startActivity(intent1);
			}
		} else if (!".nomedia".equals(task.activity.selectedName) && task.activity.selectedFile != null) {
			File file = task.activity.selectedFile;
			// The result of delete is not checked; the toast and the reload follow either way.
			file.delete();
			String s4 = "Image Removed";
			int i2 = 0;
			Toast toast = Toast.makeText(

			task.activity.getBaseContext(), s4, i2);
			LinearLayout toastLayout = (LinearLayout) toast.getView();
			TextView toastTV = (TextView) toastLayout.getChildAt(0);
			Context context1 = task.activity;
			String s5 = "IRYekan.otf";
			Typeface iran = Typeface
					.createFromAsset(context1.getAssets(), s5);
			toastTV.setTypeface(iran);
			int k = 12;
			toastTV.setTextSize(k);
			toast.show();
			Intent intent2 = task.activity.getIntent();
			int l = 0;
			int i3 = 0;
			task.activity.overridePendingTransition(l, i3);
			// 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION; with the zero transitions this restarts
			// the screen without visible animation so the list is read again.
			int j1 = 65536;
			intent2.addFlags(j1);
			task.activity.finish();
			int k1 = 0;
			int l1 = 0;
			task.activity.overridePendingTransition(k1, l1);
			task.activity.startActivity(intent2);
		} else {
			// Reached when the selection is the ".nomedia" entry or the folder holds no image.
			String s6 = "tap on the image you want to delete";
			int i4 = 0;
			Toast toast1 = Toast.makeText(task.activity.getBaseContext(), s6,
					i4);
			LinearLayout toastLayout = (LinearLayout) toast1.getView();
			TextView toastTV = (TextView) toastLayout.getChildAt(0);
			Context context1 = task.activity;
			String s5 = "IRYekan.otf";
			Typeface iran = Typeface
					.createFromAsset(context1.getAssets(), s5);
			toastTV.setTypeface(iran);
			int k = 12;
			toastTV.setTextSize(k);
			toast1.show();
		}
	}

	/**
	 * Writes the preview to a new PNG in Downloads and returns its file URI, or null when the
	 * preview is not a bitmap or writing fails.
	 */
	private static Uri createShareUri(ImageView imageView) {
		Drawable drawable = imageView.getDrawable();

		Uri uri = null;

		if (drawable instanceof BitmapDrawable) {
			BitmapDrawable bitmapDrawable = (BitmapDrawable) imageView
					.getDrawable();
			Bitmap bitmap = bitmapDrawable.getBitmap();

			File file;
			try {
				java.io.File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
				java.lang.String s = "share_image_";
				// The time in milliseconds keeps each shared file name unique, for example
				// share_image_1700000000000.png.
				long l = System.currentTimeMillis();
				String s1 = (new StringBuilder(s)).append(l).append(".png")
						.toString();
				file = new File(externalStoragePublicDirectory, s1);
				File file1 = file.getParentFile();
				file1.mkdirs();
				FileOutputStream fileoutputstream = new FileOutputStream(file);
				Bitmap.CompressFormat compressformat = Bitmap.CompressFormat.PNG;
				// PNG is lossless, so the quality value 90 has no effect.
				bitmap.compress(compressformat, 90,
						fileoutputstream);
				fileoutputstream.close();

				// The URI is set only after the stream is closed, so a failure leaves it null and
				// sharing is skipped.
				uri = Uri.fromFile(file);
			} catch (IOException ioexception) {
				ioexception.printStackTrace();
			}
		}

		return uri;
	}
}
