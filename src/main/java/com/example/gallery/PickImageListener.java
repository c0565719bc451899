package com.example.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bralenia.smile.alarm.R;

/**
 * Tap on the dialog image: saves the typed name and then starts the system image picker.
 */
final class PickImageListener implements android.view.View.OnClickListener {

	final NameDialogListener listener;
	private final Dialog dialog;

	PickImageListener(NameDialogListener namedialoglistener, Dialog dialog) {
		this.listener = namedialoglistener;
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		dialog.dismiss();
		Intent i = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

		String name = ((EditText) dialog.findViewById(R.id.editpop)).getText()
				.toString();

		Context context = listener.help;
		String s = "Prefs";
		int temp = Context.MODE_PRIVATE;
		SharedPreferences timePreferees = context.getSharedPreferences(s, temp);
		SharedPreferences.Editor timePreferecsEditor = timePreferees.edit();
		// The name is saved here because the dialog is gone once the picker returns, and Help only
		// stores the image path.
		timePreferecsEditor.putString("myStringName", name);

		timePreferecsEditor.apply();

		dialog.dismiss();
		Toast toast = Toast.makeText(listener.help
				.getBaseContext(), "User name " + name + " Saved!",
				Toast.LENGTH_SHORT);
		LinearLayout toastLayout = (LinearLayout) toast.getView();
		TextView toastTV = (TextView) toastLayout.getChildAt(0);
		

		Context context1 = listener.help;
		String s1 = "IRYekan.otf";

		Typeface iran = Typeface.createFromAsset(context1.getAssets(), s1);

		toastTV.setTypeface(iran);
		toast.show();
		Activity activity = listener.help;
		// The result arrives in Help.onActivityResult, which only acts when the request code
		// matches.
		activity.startActivityForResult(i, Help.pickRequestCode);
	}
}
