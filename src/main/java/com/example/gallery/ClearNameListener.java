package com.example.gallery;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.bralenia.smile.alarm.R;

/**
 * Clear button in the name dialog; it empties the name field.
 */
final class ClearNameListener implements android.view.View.OnClickListener {
	final NameTextWatcher watcher;
	private final Dialog dialog;

	ClearNameListener(NameTextWatcher nametextwatcher, Dialog dialog) {
		this.watcher = nametextwatcher;
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		String s = "";

		int i = R.id.editpop;
		EditText edittext = (EditText) dialog.findViewById(i);
		// Setting the text triggers NameTextWatcher, which then hides this button.
		edittext.setText(s);
	}
}
