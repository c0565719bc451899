// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.app.Activity; import android.widget.EditText;
public class AndroidMailActivity extends Activity { EditText messageText; }
