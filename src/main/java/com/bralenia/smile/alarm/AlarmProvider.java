/*
 * Maps content uris onto SQL over the alarms table from AlarmDatabaseHelper. A uri with a second
 * path segment names one alarm, and where and whereArgs add an _id test and its value in front of
 * any caller selection. Each write notifies observers of the uri, so cursors from query refresh.
 */
package com.bralenia.smile.alarm;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Content provider over the alarms table. The table uri holds every alarm, and
 * CONTENT_URI/&lt;id&gt; holds one.
 */
public class AlarmProvider extends ContentProvider
{
    public static final Uri CONTENT_URI = Uri.parse("content://com.bralenia.smile.alarm/alarm");

    private AlarmDatabaseHelper helper;

    @Override
    public boolean onCreate()
    {
        helper = new AlarmDatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder)
    {
        final Cursor cursor = helper.getReadableDatabase().query("alarms", projection,
                where(uri, selection), whereArgs(uri, selectionArgs), null, null, sortOrder);
        // Lists over this cursor refresh when any alarm changes.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri)
    {
        return isOneAlarm(uri) ? "vnd.android.cursor.item/alarm" : "vnd.android.cursor.dir/alarm";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
        final long id = helper.getWritableDatabase().insert("alarms", null, values);
        final Uri alarmUri = ContentUris.withAppendedId(CONTENT_URI, id);
        getContext().getContentResolver().notifyChange(alarmUri, null);
        return alarmUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
        final int count = helper.getWritableDatabase().delete("alarms",
                where(uri, selection), whereArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
        final int count = helper.getWritableDatabase().update("alarms", values,
                where(uri, selection), whereArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    private static boolean isOneAlarm(final Uri uri)
    {
        // CONTENT_URI's only path segment is "alarm", so a size of 2 means an id follows it.
        return uri.getPathSegments().size() > 1;
    }

    /**
     * For one alarm's uri the selection is narrowed to its id, which whereArgs puts first.
     */
    private static String where(final Uri uri, final String selection)
    {
        if (!isOneAlarm(uri))
        {
            return selection;
        }
        // The parentheses keep an OR in the caller's selection from escaping the id test: "days=?"
        // becomes "_id=? AND (days=?)".
        return selection == null ? "_id=?" : "_id=? AND (" + selection + ")";
    }

    private static String[] whereArgs(final Uri uri, final String[] selectionArgs)
    {
        if (!isOneAlarm(uri))
        {
            return selectionArgs;
        }
        // A null selectionArgs counts as empty, so the result then holds only the id.
        final int count = selectionArgs == null ? 0 : selectionArgs.length;
        final String[] args = new String[count + 1];
        // The id goes first to match the leading "_id=?": uri .../alarm/5 with args {"0"} gives
        // {"5", "0"}.
        args[0] = uri.getPathSegments().get(1);
        if (count > 0)
        {
            System.arraycopy(selectionArgs, 0, args, 1, count);
        }
        return args;
    }
}
