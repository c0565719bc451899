// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.content.DialogInterface;
final class AlertDismissListener implements DialogInterface.OnDismissListener { AlertDismissListener(AlarmAlert a) {} public void onDismiss(DialogInterface d) {} }
