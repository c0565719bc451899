/*
 * Carries out the gallery action menu's choices. Share writes the bitmap shown in the large
 * preview to a PNG in the public Downloads folder and offers it through a chooser. Delete removes
 * MainActivity's selected file and restarts the screen so LoadImagesTask lists the folder again.
 */
package com.example.gallery;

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

final class ShareDeleteActionListener implements OnActionItemClickListener {
	final LoadImagesTask task;

	ShareDeleteActionListener(LoadImagesTask task) {
		this.task = task;

	}

	@Override
	public final void onActionSelected(int index, int actionId) {

		task.activity.actionMenu.getAction(index);

		// action id 1 is "Share...", anything else is "Delete"
		if (actionId == 1) {
			Uri uri = createShareUri((ImageView) task.activity
					.findViewById(R.id.imageView1));
			// No URI means there was no bitmap to write or the write failed, and nothing is
			// shared.
			if (uri != null) {
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_SEND);
				intent.putExtra(Intent.EXTRA_STREAM, uri);
				intent.setType("image/*");
				task.activity.startActivity(Intent.createChooser(intent, "Share"));
			}
		} else if (!".nomedia".equals(task.activity.selectedName) && task.activity.selectedFile != null) {
			File file = task.activity.selectedFile;
			file.delete();
			Toast toast = Toast.makeText(task.activity.getBaseContext(), "Image Removed",
					Toast.LENGTH_SHORT);
			LinearLayout toastLayout = (LinearLayout) toast.getView();
			TextView toastTV = (TextView) toastLayout.getChildAt(0);
			Typeface iran = Typeface
					.createFromAsset(task.activity.getAssets(), "IRYekan.otf");
			toastTV.setTypeface(iran);
			toastTV.setTextSize(12);
			toast.show();
			// The restarted instance gets the same intent, and its onResume runs a new
			// LoadImagesTask that no longer finds the deleted file.
			Intent intent = task.activity.getIntent();
			task.activity.overridePendingTransition(0, 0);
			// With the zero transitions this restarts the screen without visible animation so the
			// list is read again.
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
			task.activity.finish();
			task.activity.overridePendingTransition(0, 0);
			task.activity.startActivity(intent);
		} else {
			// Reached when the selection is the ".nomedia" entry or the folder holds no image.
			Toast toast = Toast.makeText(task.activity.getBaseContext(),
					"tap on the image you want to delete", Toast.LENGTH_SHORT);
			LinearLayout toastLayout = (LinearLayout) toast.getView();
			TextView toastTV = (TextView) toastLayout.getChildAt(0);
			Typeface iran = Typeface
					.createFromAsset(task.activity.getAssets(), "IRYekan.otf");
			toastTV.setTypeface(iran);
			toastTV.setTextSize(12);
			toast.show();
		}
	}

	private static Uri createShareUri(ImageView imageView) {
		Drawable drawable = imageView.getDrawable();

		Uri uri = null;

		// Only a bitmap drawable can be written; anything else leaves uri null.
		if (drawable instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

			File file;
			try {
				File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
				// The millisecond timestamp gives each share its own file named
				// share_image_<millis>.png, and these files are not removed here.
				file = new File(downloads, "share_image_" + System.currentTimeMillis() + ".png");
				file.getParentFile().mkdirs();
				FileOutputStream out = new FileOutputStream(file);
				// PNG is lossless, so the quality value 90 has no effect.
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.close();

				uri = Uri.fromFile(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return uri;
	}
}
