/*
 * Keeps a dialog's clear button in step with its name field. After each edit, the button is shown
 * and given a click listener that empties the field, and it is then hidden again if the field has
 * no text.
 */
package com.bralenia.smile.alarm;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

final class ClearButtonWatcher
        implements TextWatcher {
    @Override
    public final void afterTextChanged(Editable editable) {
        ImageButton clearButton = (ImageButton) dialog.findViewById(R.id.clear);
        clearButton.setVisibility(View.VISIBLE);
        // A new listener is built on every edit and replaces the one set before.
        clearButton.setOnClickListener(new ClearTextListener(this, dialog));
        EditText nameField = (EditText) dialog.findViewById(R.id.editpop);
        // Reads the dialog's field rather than the editable passed in. For example, deleting the
        // last character leaves length 0, so the button just shown is hidden again.
        if (nameField.getText().length() == 0)
            clearButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    ClearButtonWatcher(AlarmClock alarmclock, Dialog dialog) {
        clock = alarmclock;
        this.dialog = dialog;
    }

    final AlarmClock clock;
    private final Dialog dialog;
}
