package com.example.gallery;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.bralenia.smile.alarm.R;

/**
 * Shows the clear button while the name field has text and hides it once the field is empty.
 */
final class NameTextWatcher implements TextWatcher {
	final NameDialogListener listener;
	private final Dialog dialog;

	NameTextWatcher(NameDialogListener listener, Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	public final void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
	}

	public final void afterTextChanged(Editable editable) {

		ImageButton clearButton = (ImageButton) dialog.findViewById(R.id.clear);
		// The button is shown first and hidden again below when the text is empty.
		clearButton.setVisibility(View.VISIBLE);

		ClearNameListener clearListener = new ClearNameListener(this, dialog);
		// A fresh listener is attached on every edit, replacing the previous one.
		clearButton.setOnClickListener(clearListener);

		if (((EditText) dialog.findViewById(R.id.editpop)).getText().length() == 0) {
			// INVISIBLE, so the button keeps its space in the layout while hidden.
			clearButton.setVisibility(View.INVISIBLE);
		}
	}
}
