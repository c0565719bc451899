// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.content.Context; import android.database.Cursor; import android.view.*; import android.widget.CursorAdapter;
final class AlarmListAdapter extends CursorAdapter {
    AlarmListAdapter(Context c, AlarmClock clock, Cursor cur) { super(c, cur, false); }
    public View newView(Context c, Cursor cur, ViewGroup p) { return null; }
    public void bindView(View v, Context c, Cursor cur) {}
}
