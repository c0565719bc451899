// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.app.Dialog; import android.view.View;
final class CancelNameListener implements View.OnClickListener { CancelNameListener(AlarmClock c, Dialog d) {} public void onClick(View v) {} }
