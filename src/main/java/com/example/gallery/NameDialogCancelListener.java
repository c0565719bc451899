/*
 * No button of the name dialog: dismisses it and closes the Help screen, keeping nothing typed
 * since the last save.
 */
package com.example.gallery;

import android.app.Dialog;
import android.view.View;

final class  NameDialogCancelListener implements View.OnClickListener{
	final NameDialogListener listener;
	private final Dialog dialog;
	
	NameDialogCancelListener(NameDialogListener listener, Dialog dialog)
    {
        this.listener = listener;
        this.dialog = dialog;
    }

	public final void onClick(View view)
    {
        dialog.dismiss();
       listener.help.finish();
    }
}
