// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.content.DialogInterface; import android.view.MenuItem;
final class DeleteAlarmListener implements DialogInterface.OnClickListener {
    DeleteAlarmListener(AlarmClock c, MenuItem i) {}
    public void onClick(DialogInterface d, int w) {}
}
