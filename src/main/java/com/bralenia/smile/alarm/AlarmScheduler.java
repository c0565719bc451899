// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.content.Context;
final class AlarmScheduler { void setCurrentAlarm(Context c, int id) {} void setCallback(AlarmDismissCallback cb) {} void setSnoozed(Context c, boolean s) {} }
