/*
 * Picture tap in the name dialog: saves the typed name the same way as the Yes button. It then
 * opens the system image picker for a result on Help, whose onActivityResult stores the picked
 * path and closes the screen.
 */
package com.example.gallery;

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

final class PickImageListener implements android.view.View.OnClickListener {

	final NameDialogListener listener;
	private final Dialog dialog;

	PickImageListener(NameDialogListener listener, Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_PICK,
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

		String name = ((EditText) dialog.findViewById(R.id.editpop)).getText()
				.toString();

		SharedPreferences.Editor editor = listener.help.getSharedPreferences("Prefs",
				Context.MODE_PRIVATE).edit();
		// Saving first keeps the typed name, since the dialog is gone and Help closes once a
		// picture is chosen.
		editor.putString("myStringName", name);

		editor.apply();

		dialog.dismiss();
		Toast toast = Toast.makeText(listener.help
				.getBaseContext(), "User name " + name + " Saved!",
				Toast.LENGTH_SHORT);
		LinearLayout toastLayout = (LinearLayout) toast.getView();
		TextView toastTV = (TextView) toastLayout.getChildAt(0);
		


		Typeface iran = Typeface.createFromAsset(listener.help.getAssets(), "IRYekan.otf");

		toastTV.setTypeface(iran);
		toast.show();
		// The result comes back only to Help.onActivityResult, matched by pickRequestCode.
		listener.help.startActivityForResult(intent, Help.pickRequestCode);
	}
}
