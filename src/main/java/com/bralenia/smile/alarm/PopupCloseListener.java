// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.view.View; import android.widget.Button; import com.milelia.design.layers.TransparentPanel;
final class PopupCloseListener implements View.OnClickListener { PopupCloseListener(AlarmClock c, TransparentPanel p, Button b) {} public void onClick(View v) {} }
