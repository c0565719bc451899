/*
 * Empties the name field of the held dialog when the clear button is clicked, by setting its text
 * to an empty string.
 */
package com.bralenia.smile.alarm;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

final class ClearTextListener
        implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ((EditText) dialog.findViewById(R.id.editpop)).setText("");
    }

    ClearTextListener(ClearButtonWatcher watcher, Dialog dialog) {
        this.watcher = watcher;
        this.dialog = dialog;
    }

    final ClearButtonWatcher watcher;
    private final Dialog dialog;
}
