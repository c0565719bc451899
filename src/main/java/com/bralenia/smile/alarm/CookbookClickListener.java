// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.view.View;
final class CookbookClickListener implements View.OnClickListener { CookbookClickListener(ActivityProg a) {} public void onClick(View v) {} }
