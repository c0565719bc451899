package com.example.gallery;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageButton;

import com.bralenia.smile.alarm.R;

/**
 * Shows the clear button while the name field has text and hides it once the field is empty.
 */
final class NameTextWatcher implements TextWatcher {
	final NameDialogListener listener;
	private final Dialog dialog;

	NameTextWatcher(NameDialogListener namedialoglistener, Dialog dialog) {
		this.listener = namedialoglistener;
		this.dialog = dialog;
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j,
			int k) {
	}

	public final void beforeTextChanged(CharSequence charsequence, int i,
			int j, int k) {
	}

	public final void afterTextChanged(Editable editable) {

		int i = R.id.clear;
		ImageButton imagebutton = (ImageButton) dialog.findViewById(i);
		int j = 0;
		// 0 is View.VISIBLE; the button is shown first and hidden again below when the text is
		// empty.
		imagebutton.setVisibility(j);
		int k = R.id.clear;
		ImageButton imagebutton1 = (ImageButton) dialog.findViewById(k);

		ClearNameListener clearListener = new ClearNameListener(this, dialog);
		// A fresh listener is attached on every edit, replacing the previous one.
		imagebutton1.setOnClickListener(clearListener);
		int l = R.id.editpop;

		if ((((EditText) dialog.findViewById(l)).getText().length() == 0) == true) {
			int i1 = R.id.clear;
			ImageButton imagebutton2 = (ImageButton) dialog.findViewById(i1);
			// 4 is View.INVISIBLE, so the button keeps its space in the layout while hidden.
			int i2 = 4;
			imagebutton2.setVisibility(i2);
		}
	}
}
