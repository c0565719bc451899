package com.bralenia.smile.alarm;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Saves the typed user name under "myStringName" in the "Prefs" store and confirms with a toast.
 */
final class SaveNameListener
        implements android.view.View.OnClickListener {
    @Override
    public final void onClick(View paramView) {
        // An empty entry is stored as an empty string, not skipped.
        String str1 = ((EditText) dialog.findViewById(R.id.editpop)).getText().toString();
        SharedPreferences localSharedPreferences = clock.getSharedPreferences("Prefs", 0);
        SharedPreferences.Editor localEditor = localSharedPreferences.edit();
        localEditor.putString("myStringName", str1);
        localEditor.apply();
        dialog.dismiss();
        Toast localToast = Toast.makeText(clock.getBaseContext(), "User name " + str1 + " Saved!", 0);
        View localView = localToast.getView();
        ((TextView) ((LinearLayout) localView).getChildAt(0)).setTypeface(Typeface.createFromAsset(clock.getAssets(), "IRYekan.otf"));
        localToast.show();
    }

    SaveNameListener(AlarmClock alarmclock, Dialog dialog1) {
        clock = alarmclock;
        dialog = dialog1;
    }

    final AlarmClock clock;
    private final Dialog dialog;
}
