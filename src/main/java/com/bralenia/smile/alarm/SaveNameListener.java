/*
 * Stores the name typed in the dialog's edit field under myStringName in the private Prefs
 * preferences. It then dismisses the dialog and shows a short toast, in the IRYekan font, that
 * names the saved value.
 */
package com.bralenia.smile.alarm;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

final class SaveNameListener
        implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View view) {
        String name = ((EditText) dialog.findViewById(R.id.editpop)).getText().toString();
        SharedPreferences.Editor editor = clock.getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit();
        editor.putString("myStringName", name);
        // apply queues the write in the background instead of blocking the click.
        editor.apply();
        dialog.dismiss();
        // An empty field still saves an empty string, and the toast then shows nothing between
        // "name" and "Saved!".
        Toast toast = Toast.makeText(clock.getBaseContext(), "User name " + name + " Saved!", Toast.LENGTH_SHORT);
        ((TextView) ((LinearLayout) toast.getView()).getChildAt(0)).setTypeface(Typeface.createFromAsset(clock.getAssets(), "IRYekan.otf"));
        toast.show();
    }

    SaveNameListener(AlarmClock alarmclock, Dialog dialog) {
        clock = alarmclock;
        this.dialog = dialog;
    }

    final AlarmClock clock;
    private final Dialog dialog;
}
