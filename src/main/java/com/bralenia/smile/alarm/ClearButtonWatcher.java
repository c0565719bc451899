package com.bralenia.smile.alarm;

import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

/**
 * Shows the clear button only while the name field has text.
 */
final class ClearButtonWatcher
        implements TextWatcher {
    @Override
    public final void afterTextChanged(Editable editable) {
        // The button is made visible first and hidden again below when the field is empty, so the
        // final state follows the text length.
        ImageButton imagebutton = (ImageButton) dialog.findViewById(R.id.clear);
        imagebutton.setVisibility(View.VISIBLE);
        // A new listener is attached on every edit, replacing the previous one.
        imagebutton.setOnClickListener(new ClearTextListener(this, dialog));
        EditText edittext = (EditText) dialog.findViewById(R.id.editpop);
        if (edittext.getText().length() == 0)
            imagebutton.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    ClearButtonWatcher(AlarmClock alarmclock, Dialog dialog1) {
        clock = alarmclock;
        dialog = dialog1;
    }

    final AlarmClock clock;
    private final Dialog dialog;
}
