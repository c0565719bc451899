// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.view.View; import android.widget.Button; import com.milelia.design.layers.TransparentPanel;
final class PopupOpenListener implements View.OnClickListener { PopupOpenListener(AlarmClock c, TransparentPanel p, Button b) {} public void onClick(View v) {} }
