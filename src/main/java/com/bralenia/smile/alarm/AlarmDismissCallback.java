// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
interface AlarmDismissCallback { void onDismiss(); }
