package com.dalnetra.simplealarmclock.data;

import alarm.storage.AlarmDao;

import java.util.List;

public final class AlarmDatabase_Impl extends AlarmDatabase {

    public volatile AlarmDao _alarmDao;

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
