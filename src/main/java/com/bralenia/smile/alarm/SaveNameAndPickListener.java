/*
 * Saves the name typed in the dialog under the key myStringName in the private Prefs preferences
 * and confirms it with a short toast in the IRYekan font. It then opens the system picker for an
 * image on external storage, and the picked result returns to AlarmClock under imageRequestCode.
 */
package com.bralenia.smile.alarm;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

final class SaveNameAndPickListener implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The field is read after the dialog is dismissed, and its views still hold the typed
        // text.
        String name = ((EditText)dialog.findViewById(R.id.editpop)).getText().toString();
        android.content.SharedPreferences.Editor editor = clock.getSharedPreferences("Prefs", Context.MODE_PRIVATE).edit();
        editor.putString("myStringName", name);
        // apply writes in the background, so the toast and the picker follow without waiting on
        // the disk.
        editor.apply();
        dialog.dismiss();
        // An empty name is still saved and reported.
        Toast toast = Toast.makeText(clock.getBaseContext(), "User name " + name + " Saved!", Toast.LENGTH_SHORT);
        ((TextView)((LinearLayout)toast.getView()).getChildAt(0)).setTypeface(Typeface.createFromAsset(clock.getAssets(), "IRYekan.otf"));
        toast.show();
        clock.startActivityForResult(intent, AlarmClock.imageRequestCode);
    }

    SaveNameAndPickListener(AlarmClock alarmclock, Dialog dialog)
    {
        clock = alarmclock;
        this.dialog = dialog;
    }

    final AlarmClock clock;
    private final Dialog dialog;
}
