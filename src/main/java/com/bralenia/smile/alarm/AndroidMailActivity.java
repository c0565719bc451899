/*
 * Inflates the feedback form, keeps its text field in messageText, and wires the Send and Close
 * buttons to listeners that each get this activity.
 */
package com.bralenia.smile.alarm;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

/**
 * Feedback screen: the typed message is sent by e-mail through a chooser.
 */
public class AndroidMailActivity extends Activity {
	EditText messageText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.android_mail);
		messageText = (EditText) findViewById(R.id.messageText);
		((Button) findViewById(R.id.buttonSend)).setOnClickListener(new EmailClickListener(this));
		((Button) findViewById(R.id.buttonClose)).setOnClickListener(new FinishClickListener(this));
	}
}
