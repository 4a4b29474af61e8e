/*
 * Gives callers one place to read and change stored alarms. The constructor makes sure a single
 * database instance exists and gets or creates its DAO. It then builds a LiveData list that reruns
 * the select-all query whenever alarm_table changes. The write methods pass straight through to
 * the DAO on the calling thread, and the DAO rejects the main thread.
 */
package alarm.storage;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.room.InvalidationLiveDataContainer;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomTrackingLiveData;

import alarm.clock.app.model.Alarm;

import com.dalnetra.simplealarmclock.data.AlarmDatabase;
import com.dalnetra.simplealarmclock.data.AlarmDatabase_Impl;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AlarmRepository {
    /**
     * Ordered by ascending alarmId, and refreshed when the tracker reports a change to
     * alarm_table.
     */
    public LiveData<List<Alarm>> alarms;

    public AlarmDao dao;

    public AlarmRepository(Application application) {
        // Double-checked locking: the outer test skips the lock once the instance exists, and the
        // inner test stops two threads from both building a database.
        if (AlarmDatabase.instance == null) {
            synchronized (AlarmDatabase.class) {
                if (AlarmDatabase.instance == null) {
                    Context applicationContext = application.getApplicationContext();
                    AlarmDatabase.instance = new RoomDatabase.Builder<>(applicationContext, AlarmDatabase.class,
                            "alarm_database").build();
                }
            }
        }
        AlarmDatabase_Impl db = (AlarmDatabase_Impl) AlarmDatabase.instance;
        AlarmDao alarmDao;
        if (db.alarmDao != null) {
            alarmDao = db.alarmDao;
        } else {
            // The DAO is created lazily under the database's lock, so every repository sharing
            // this database gets the same AlarmDaoImpl.
            synchronized (db) {
                if (db.alarmDao == null) {
                    db.alarmDao = new AlarmDaoImpl(db);
                }
                alarmDao = db.alarmDao;
            }
        }
        dao = alarmDao;
        AlarmDaoImpl daoImpl = (AlarmDaoImpl) alarmDao;

        // Take a query object from the shared pool, or create one if the pool is empty.
        String sql = "SELECT * FROM alarm_table ORDER BY alarmId ASC";
        RoomSQLiteQuery query = null;
        synchronized (RoomSQLiteQuery.sQueryPool) {
            // ceilingEntry(0) takes the smallest pooled query of any capacity, since this SQL
            // needs no argument slots. Setting mArgCount to 0 discards any earlier argument count.
            Map.Entry<Integer, RoomSQLiteQuery> entry = RoomSQLiteQuery.sQueryPool.ceilingEntry(0);
            if (entry != null) {
                RoomSQLiteQuery.sQueryPool.remove(entry.getKey());
                query = entry.getValue();
                query.mQuery = sql;
                query.mArgCount = 0;
            }
        }
        if (query == null) {
            query = new RoomSQLiteQuery(0);
            query.mQuery = sql;
            query.mArgCount = 0;
        }

        InvalidationTracker tracker = daoImpl.__db.mInvalidationTracker;
        String[] tableNames = {"alarm_table"};
        AlarmLoader loader = new AlarmLoader(daoImpl, query);
        InvalidationLiveDataContainer container = tracker.mInvalidationLiveDataContainer;
        String[] resolvedNames = tracker.resolveViews(tableNames);
        for (String name : resolvedNames) {
            // Names are lower-cased in a fixed locale before the lookup. An unknown table
            // therefore fails here, during construction, rather than when the list is first
            // observed.
            if (!tracker.mTableIdLookup.containsKey(name.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException("There is no table with name " + name);
            }
        }
        // false marks the query as not run inside a transaction. The loader computes the list for
        // this LiveData, and the resolved names decide which table changes trigger a reload.
        alarms = new RoomTrackingLiveData<>(container.mDatabase, container, false, loader, resolvedNames);
    }

    /**
     * Calls must come from a background thread, because the DAO rejects the main thread.
     */
    public void insert(Alarm alarm) {
        ((AlarmDaoImpl) dao).insert(alarm);
    }

    public void update(Alarm alarm) {
        ((AlarmDaoImpl) dao).update(alarm);
    }

    public void deleteById(int alarmId) {
        ((AlarmDaoImpl) dao).deleteById(alarmId);
    }

}
