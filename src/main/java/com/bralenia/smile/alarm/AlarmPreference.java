/*
 * Ringtone preference that keeps the last picked ringtone URI in memory instead of persisting it:
 * onSaveRingtone ignores a null pick, stores the URI and tells the optional listener, and
 * onRestoreRingtone returns it as the current choice.
 */
package com.bralenia.smile.alarm;

import android.content.Context;
import android.net.Uri;
import android.preference.RingtonePreference;
import android.util.AttributeSet;

public class AlarmPreference extends RingtonePreference {
	private RingtonePickCallback ringtoneListener;
	public Uri ringtoneUri;
	
	public AlarmPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	} 
	
	public final void setRingtoneListener(RingtonePickCallback listener) {
		ringtoneListener = listener;
	}

	@Override
	protected void onSaveRingtone(Uri ringtoneUri) {
		if (ringtoneUri != null) {
			this.ringtoneUri = ringtoneUri;
			if (ringtoneListener != null) {
				ringtoneListener.onRingtonePicked(ringtoneUri);
			}
		}
	}

	@Override
	protected Uri onRestoreRingtone() {
		return ringtoneUri;
	}
}
