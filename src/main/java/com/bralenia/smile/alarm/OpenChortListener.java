// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.view.View;
final class OpenChortListener implements View.OnClickListener { OpenChortListener(AlarmClock c) {} public void onClick(View v) {} }
