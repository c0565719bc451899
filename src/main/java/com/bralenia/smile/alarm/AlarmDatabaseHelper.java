package com.bralenia.smile.alarm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the alarms database, creating the table on first use
 */
final class AlarmDatabaseHelper extends SQLiteOpenHelper
{
    AlarmDatabaseHelper(final Context context)
    {
        // Version 1. Raising it makes SQLiteOpenHelper call onUpgrade, which leaves the table as
        // it is.
        super(context, "alarms.db", null, 1);
    }

    /**
     * Called only when the database file does not exist yet.
     */
    @Override
    public final void onCreate(final SQLiteDatabase db)
    {
        // The columns are in AlarmCallback's order, so updateAlarms reads them by position.
        db.execSQL("CREATE TABLE alarms ("
                + "_id INTEGER PRIMARY KEY, enabled INTEGER, hour INTEGER, minutes INTEGER, "
                + "days INTEGER, vibrate INTEGER, message TEXT, alert TEXT, snooze INTEGER, "
                + "timeout INTEGER, snooze_target INTEGER, alert_type INTEGER)");
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion)
    {
        // Only version 1 exists.
    }
}
