package com.dalnetra.simplealarmclock.data;

import alarm.storage.AlarmDao;
import alarm.storage.AlarmOpenHelper;

import b.r.g;
import b.r.j;

import java.util.List;

public final class AlarmDatabase_Impl extends AlarmDatabase {

    public volatile AlarmDao alarmDao;

    @Override
    protected j.a_2 createOpenHelper() {
        return new AlarmOpenHelper(this, 1);
    }

    @Override
    protected g createInvalidationTracker() {
        return new g(this, "alarm_table");
    }

    /**
     * Returns field h. getCallbackList below returns that same field.
     */
    public static List access$getMCallbacks$p(AlarmDatabase_Impl imp) {
        return imp.h;
    }

    /**
     * Stores the given value in field a and returns it unchanged.
     */
    public static b.t.a.b_2 access$setMDatabase$p(com.dalnetra.simplealarmclock.data.AlarmDatabase_Impl imp, b.t.a.b_2 database) {
        imp.a = database;
        return database;
    }

    public static List getCallbackList(com.dalnetra.simplealarmclock.data.AlarmDatabase_Impl imp) {
        return imp.h;
    }
}
