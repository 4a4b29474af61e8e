/*
 * Concrete Room database for the alarms. It builds an AlarmOpenHelper on this database and an
 * invalidation tracker that watches alarm_table, so Room can tell observers when that table
 * changes. The static helpers give outside code read access to the base class's callback list and
 * a way to set its open database.
 */
package com.dalnetra.simplealarmclock.data;

import alarm.storage.AlarmDao;
import alarm.storage.AlarmOpenHelper;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

public final class AlarmDatabase_Impl extends AlarmDatabase {

    public volatile AlarmDao alarmDao;

    @Override
    protected RoomOpenHelper.Delegate createOpenHelper() {
        return new AlarmOpenHelper(this, 1);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "alarm_table");
    }

    /**
     * Returns mCallbacks. getCallbackList below returns that same field.
     */
    public static List access$getMCallbacks$p(AlarmDatabase_Impl imp) {
        return imp.mCallbacks;
    }

    /**
     * Stores the given value in mDatabase and returns it unchanged.
     */
    public static SupportSQLiteDatabase access$setMDatabase$p(AlarmDatabase_Impl imp, SupportSQLiteDatabase database) {
        imp.mDatabase = database;
        return database;
    }

    public static List getCallbackList(AlarmDatabase_Impl imp) {
        return imp.mCallbacks;
    }
}
