// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.view.View;
final class OpenGalleryListener implements View.OnClickListener { OpenGalleryListener(AlarmClock c) {} public void onClick(View v) {} }
