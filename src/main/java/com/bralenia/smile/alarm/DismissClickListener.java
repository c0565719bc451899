// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.view.View;
final class DismissClickListener implements View.OnClickListener { DismissClickListener(AlarmAlert a) {} public void onClick(View v) {} }
