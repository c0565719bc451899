/*
 * Empties the name field of the dialog built by NameDialogListener when its clear button is
 * tapped; the text change then reaches NameTextWatcher.afterTextChanged, which hides the button
 * again.
 */
package com.example.gallery;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.bralenia.smile.alarm.R;

final class ClearNameListener implements android.view.View.OnClickListener {
	final NameTextWatcher watcher;
	private final Dialog dialog;

	ClearNameListener(NameTextWatcher watcher, Dialog dialog) {
		this.watcher = watcher;
		this.dialog = dialog;
	}

	public final void onClick(View view) {
		EditText nameField = (EditText) dialog.findViewById(R.id.editpop);
		nameField.setText("");
	}
}
