/*
 * Room database base class with a shared volatile instance slot and a four-thread executor that
 * callers use for database writes.
 */
package com.dalnetra.simplealarmclock.data;

import androidx.room.RoomDatabase;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class AlarmDatabase extends RoomDatabase {

    public static volatile AlarmDatabase instance;
    public static final ExecutorService databaseExecutor = Executors.newFixedThreadPool(4);
}
