/*
 * Screen whose button opens the name-and-picture dialog (NameDialogListener), and which receives
 * the result of the image picker that PickImageListener starts on it. A picked image is turned
 * into a file path through the media store's DATA column. That path is stored under
 * "myStringName2" in the "Prefs" preferences, the key NameDialogListener reads to show the picture
 * next time, and the screen then closes.
 */
package com.example.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bralenia.smile.alarm.R;

public class Help extends Activity {

	/**
	 * Shared by PickImageListener, which starts the picker with it, and onActivityResult, which
	 * accepts only results carrying it.
	 */
	static int pickRequestCode = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help2);
		TextView textViewhel5 = (TextView) findViewById(R.id.textView5);

		TextView textViewhel4 = (TextView) findViewById(R.id.textView4);
		TextView textViewhel3 = (TextView) findViewById(R.id.textView3);
		TextView textViewhel2 = (TextView) findViewById(R.id.textView2);
		TextView textViewhel1 = (TextView) findViewById(R.id.textView1);

		Typeface iran = Typeface.createFromAsset(getAssets(), "IRYekan.otf");

		textViewhel4.setTypeface(iran);
		textViewhel3.setTypeface(iran);
		textViewhel2.setTypeface(iran);
		textViewhel1.setTypeface(iran);
		textViewhel5.setTypeface(iran);
		Button namb = (Button) findViewById(R.id.button1);

		// The listener keeps this activity so its dialog buttons can save preferences and finish
		// it.
		namb.setOnClickListener(new NameDialogListener(this));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

		if (requestCode == pickRequestCode && resultCode == RESULT_OK
				&& imageReturnedIntent != null) {
			Uri selectedImage = imageReturnedIntent.getData();

			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(selectedImage,
					filePathColumn, null, null, null);
			// A provider without the DATA column, or without a row, gives no path and nothing is
			// saved.
			if (cursor == null)
				return;

			int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
			// Both conditions guard the read: an empty result makes moveToFirst false and a
			// missing column gives -1, and either way filePath is null.
			String filePath = cursor.moveToFirst() && columnIndex != -1 ? cursor.getString(columnIndex) : null;
			cursor.close();
			if (filePath == null)
				return;

			SharedPreferences sharedPreferences = getSharedPreferences("Prefs",
					Context.MODE_PRIVATE);

			SharedPreferences.Editor editor = sharedPreferences.edit();

			editor.putString("myStringName2", filePath);
			editor.apply();

			Toast toast = Toast.makeText(getBaseContext(),
					"Your favorite image saved!", Toast.LENGTH_SHORT);

			LinearLayout toastLayout = (LinearLayout) toast.getView();
			TextView toastTV = (TextView) toastLayout.getChildAt(0);

			Typeface iran = Typeface.createFromAsset(getAssets(),
					"IRYekan.otf");

			toastTV.setTypeface(iran);
			toastTV.setTextSize(12);

			toast.show();
			// Closing here ends the flow, so a successful pick never returns to the dialog.
			finish();
		}
	}

}
