// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm.shake;
public interface AlarmEventCallback { void onShake(); }
