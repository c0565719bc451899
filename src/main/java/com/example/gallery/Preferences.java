/*
 * Settings screen: PreferenceActivity fills the entries from its resource into the custom holder
 * layout, and a back button in that layout closes the screen.
 */
package com.example.gallery;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.widget.Button;

import com.bralenia.smile.alarm.R;

public class Preferences extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView( R.layout.holder);
		addPreferencesFromResource(R.layout.preferences);

		
		Button back = (Button) findViewById(R.id.backPrefBurron);
		
		back.setOnClickListener(new ClosePreferencesListener(this));
	}
}
