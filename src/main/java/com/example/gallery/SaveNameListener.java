/*
 * Yes button of the name dialog: stores the field's text as the name, dismisses the dialog, shows
 * a confirmation toast and closes the Help screen.
 */
package com.example.gallery;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bralenia.smile.alarm.R;

final class SaveNameListener implements android.view.View.OnClickListener {
	final NameDialogListener listener;
	private final Dialog dialog;			

	SaveNameListener(NameDialogListener listener, Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		String name = ((EditText) dialog.findViewById(R.id.editpop)).getText()
				.toString();

		SharedPreferences.Editor editor = listener.help.getSharedPreferences("Prefs",
				Context.MODE_PRIVATE).edit();
		// Any text, including an empty string, is stored as typed, and NameDialogListener shows it
		// on the next open.
		editor.putString("myStringName", name);
		editor.apply();

		dialog.dismiss();
		// For example, the text abc gives "User name abc Saved!".
		Toast toast = Toast.makeText(listener.help
				.getBaseContext(), "User name " + name + " Saved!",
				Toast.LENGTH_SHORT);
		LinearLayout toastLayout = (LinearLayout) toast.getView();
		TextView toastTV = (TextView) toastLayout.getChildAt(0);

		Typeface iran = Typeface.createFromAsset(listener.help.getAssets(), "IRYekan.otf");
		toastTV.setTypeface(iran);
		toast.show();
		// Finishing Help ends the flow, so the dialog appears again only after Help is reopened
		// and its button tapped.
		listener.help.finish();
	}
}
