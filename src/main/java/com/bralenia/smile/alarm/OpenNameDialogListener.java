// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.view.View;
final class OpenNameDialogListener implements View.OnClickListener { OpenNameDialogListener(AlarmClock c) {} public void onClick(View v) {} }
