// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
final class AlertCallback implements OnDoneListener { AlertCallback(AlarmAlert a, int d) {} public void onDone() {} }
