/*
 * Builds and shows the name-and-picture dialog when Help's button is tapped. The dialog is filled
 * from the "Prefs" preferences: the saved name ("myStringName") goes into the label and the edit
 * field, and the saved image path ("myStringName2") is decoded into the picture. Yes, No and
 * picture taps go to SaveNameListener, NameDialogCancelListener and PickImageListener, and
 * NameTextWatcher toggles the clear button. The gallery classes also call loadScaledBitmap.
 */
package com.example.gallery;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralenia.smile.alarm.BitmapRotator;
import com.bralenia.smile.alarm.R;

final class NameDialogListener implements View.OnClickListener {
	final Help help;

	NameDialogListener(Help help) {
		this.help = help;
	}

	public final void onClick(View view) {

		SharedPreferences sharedPreferences = help.getSharedPreferences(
				"Prefs", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();

		// Records "help0" only the first time, when it is missing or empty.
		if (((sharedPreferences.getString("help0", "")).equals(""))) {

			editor.putString("help0", "myValue0");
			editor.apply();

		}

		final Dialog dialog = new Dialog(help, R.style.namDialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
				android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.nam);
		LayoutParams params = new LayoutParams();
		params.copyFrom(dialog.getWindow().getAttributes());

		params.width = LayoutParams.MATCH_PARENT;
		// The dialog spans the width but fits its content in height.
		params.height = LayoutParams.WRAP_CONTENT;
		dialog.getWindow().setAttributes(params);

		Typeface iran = Typeface.createFromAsset(help.getAssets(),

		"IRYekan.otf");

		TextView namtext = (TextView) dialog
				.findViewById(R.id.textbalachort);
		namtext.setTypeface(iran);

		TextView namtext1 = (TextView) dialog.findViewById(R.id.tozih);
		namtext1.setTypeface(iran);
		TextView namtext2 = (TextView) dialog.findViewById(R.id.tozihnam);
		namtext2.setTypeface(iran);

		TextView namtext3 = (TextView) dialog.findViewById(R.id.tozihax);
		namtext3.setTypeface(iran);

		EditText nv = (EditText) dialog.findViewById(R.id.editpop);
		nv.setTypeface(iran);
		final Button no = (Button) dialog.findViewById(R.id.buttonNo);
		no.setTypeface(iran);

		final Button yes = (Button) dialog.findViewById(R.id.buttonYes);
		yes.setTypeface(iran);

		ImageButton clearButton = (ImageButton) dialog.findViewById(R.id.clear);
		EditText editText = (EditText) dialog.findViewById(R.id.editpop);
		TextView tags = (TextView) dialog.findViewById(R.id.textnamsave);
		tags.setTypeface(iran);

		// Hidden at start; only NameTextWatcher shows it, once the text changes.
		clearButton.setVisibility(View.INVISIBLE);

		SharedPreferences prefs = help.getSharedPreferences(
				"Prefs", Context.MODE_PRIVATE);

		String restoredText = prefs.getString("myStringName", "");

		tags.setText(restoredText);
		// This runs before the watcher is added, so restoring a saved name does not fire it and
		// the clear button stays hidden until the user edits.
		editText.setText(restoredText);

		no.setOnClickListener(new NameDialogCancelListener(this, dialog));

		String imagepath = (prefs.getString("myStringName2", ""));

		final ImageView imageax = (ImageView) dialog.findViewById(R.id.imageax);

		imageax.setImageBitmap(loadScaledBitmap(imagepath));

		// With no saved path, the default drawable replaces whatever the empty path decoded to.
		if(("").equals(imagepath))
		{
			imageax.setImageResource(R.drawable.ba);
			
		}
			
		imageax.setOnClickListener(new PickImageListener(this, dialog));

		yes.setOnClickListener(new SaveNameListener(this, dialog));

		((EditText) dialog.findViewById(R.id.editpop))
				.addTextChangedListener(new NameTextWatcher(this, dialog));

		dialog.show();

	}

	// Halves the sample size until both sides are below 1024 pixels
	static Bitmap loadScaledBitmap(String filePath) {
	    BitmapFactory.Options options = new BitmapFactory.Options();
	    // The first pass reads only the width and height, without allocating pixels.
	    options.inJustDecodeBounds = true;
	    BitmapFactory.decodeFile(filePath, options);

	    int scale = 1;
	    int width = options.outWidth, height = options.outHeight;
	    // Worked example: 4000x3000 gives 2000x1500 at scale 2, then 1000x750 at scale 4, and the
	    // loop stops; a failed bounds read leaves both sides below 1024, so scale stays 1.
	    while (width >= 1024 || height >= 1024) {
	        width /= 2;
	        height /= 2;
	        scale *= 2;
	    } 
	 
	    BitmapFactory.Options scaledOptions = new BitmapFactory.Options();
	    // The second pass keeps one pixel in scale along each side.
	    scaledOptions.inSampleSize = scale;
	    Bitmap result = BitmapFactory.decodeFile(filePath,  scaledOptions);
	    return BitmapRotator.rotateBitmap(filePath , result);
	}

}
