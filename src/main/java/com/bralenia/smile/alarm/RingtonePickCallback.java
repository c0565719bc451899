// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.net.Uri;
interface RingtonePickCallback { void onRingtonePicked(Uri uri); }
