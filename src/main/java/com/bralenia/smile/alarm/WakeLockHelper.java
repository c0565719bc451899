// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.content.Context;
final class WakeLockHelper { static void acquire(Context c) {} static void release() {} }
