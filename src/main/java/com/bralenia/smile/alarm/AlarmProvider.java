// SKELETON (compile only): to be replaced by its owner.
package com.bralenia.smile.alarm;
import android.content.*; import android.database.Cursor; import android.net.Uri;
public class AlarmProvider extends ContentProvider {
    public boolean onCreate() { return true; }
    public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
    public String getType(Uri u) { return null; }
    public Uri insert(Uri u, ContentValues v) { return null; }
    public int delete(Uri u, String s, String[] a) { return 0; }
    public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
}
