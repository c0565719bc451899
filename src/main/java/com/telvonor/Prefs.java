/*
 * Preference activity that, when created, reads three run flags and several strings from the
 * default shared preferences into locals.
 */
package com.telvonor;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class Prefs extends PreferenceActivity {

	    @Override
	    protected void onCreate(Bundle savedInstanceState) {
	             super.onCreate(savedInstanceState);

	             SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
	         
	             // A missing key yields true for each flag, and a missing string key yields an
	             // empty string.
	             Boolean firstRun = prefs.getBoolean("FIRSTRUN", true);
	             
	                 Boolean secondRun = prefs.getBoolean("SECONDRUN",true);
	                 // These keys are case-sensitive, so "thirdRUN" and "THIRDRUN" would be
	                 // separate entries.
	                 Boolean thirdRun = prefs.getBoolean("thirdRUN",true);
	             
	             
	             String myString = prefs.getString("myStringName", "");
	             String voiceString = prefs.getString("myStringName2", "");

	     		 String voiceString2 = prefs.getString("help0", "");
	             
	             String voiceTogglePref2 = prefs.getString("help1", "");
	             String voiceTogglePref4 = prefs.getString("help3", "");

	        }
}
