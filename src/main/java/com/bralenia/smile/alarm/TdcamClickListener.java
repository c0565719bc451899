// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.view.View;
final class TdcamClickListener implements View.OnClickListener { TdcamClickListener(ActivityProg a) {} public void onClick(View v) {} }
