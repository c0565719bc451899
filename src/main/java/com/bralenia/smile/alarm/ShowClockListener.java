// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.view.View;
final class ShowClockListener implements View.OnClickListener { ShowClockListener(AlarmClock c) {} public void onClick(View v) {} }
