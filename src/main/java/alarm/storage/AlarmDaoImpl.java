/*
 * Writes Alarm rows to alarm_table through a RoomDatabase. Each of insert, update and deleteById
 * rejects the main thread, runs one statement inside a transaction, then hands its statement back.
 * The constructor builds three reusable statement holders on the same database. Each holder
 * supplies its SQL through createQuery. The two entity adapters also supply a bind that copies
 * Alarm getters into numbered placeholders in column order. Booleans are stored as 1 or 0, and a
 * null title or tone is stored as SQL NULL. Reading the table is handled separately, by a Callable
 * that queries __db.
 */
package alarm.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import alarm.clock.app.model.Alarm;

public final class AlarmDaoImpl implements AlarmDao {
  /**
   * Every statement is compiled against this database and every transaction opens on it. The
   * loader that runs the list query also reads it.
   */
  public final RoomDatabase __db;

  /**
   * Shared insert statement, handed out by acquire() and freed again by clearing mLock.
   */
  public final EntityInsertionAdapter<Alarm> __insertionAdapterOfAlarm;

  public final EntityDeletionOrUpdateAdapter<Alarm> __updateAdapterOfAlarm;

  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public AlarmDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlarm = new EntityInsertionAdapter<Alarm>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE means an alarmId that already exists replaces that row instead of
        // failing. Placeholder order must match the bind indices below.
        return "INSERT OR REPLACE INTO `alarm_table` (`alarmId`,`hour`,`minute`,`started`,`recurring`,`monday`,`tuesday`,`wednesday`,`thursday`,`friday`,`saturday`,`sunday`,`title`,`tone`,`vibrate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(FrameworkSQLiteStatement stmt, Alarm value) {
        // Indices 1 to 15 follow the column list in createQuery exactly, so adding or reordering a
        // column means changing both together.
        stmt.mDelegate.bindLong(1, value.getAlarmId());
        stmt.mDelegate.bindLong(2, value.getHour());
        stmt.mDelegate.bindLong(3, value.getMinute());
        final int _tmp;
        // Booleans become 1 or 0 because the columns are INTEGER NOT NULL. The loader reads any
        // nonzero value back as true.
        _tmp = value.isStarted() ? 1 : 0;
        stmt.mDelegate.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRecurring() ? 1 : 0;
        stmt.mDelegate.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isMonday() ? 1 : 0;
        stmt.mDelegate.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isTuesday() ? 1 : 0;
        stmt.mDelegate.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isWednesday() ? 1 : 0;
        stmt.mDelegate.bindLong(8, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isThursday() ? 1 : 0;
        stmt.mDelegate.bindLong(9, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isFriday() ? 1 : 0;
        stmt.mDelegate.bindLong(10, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isSaturday() ? 1 : 0;
        stmt.mDelegate.bindLong(11, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isSunday() ? 1 : 0;
        stmt.mDelegate.bindLong(12, _tmp_8);
        // title and tone are the only nullable columns, so a null is bound as SQL NULL instead of
        // being passed to bindString.
        if (value.getTitle() == null) {
          stmt.mDelegate.bindNull(13);
        } else {
          stmt.mDelegate.bindString(13, value.getTitle());
        }
        if (value.getTone() == null) {
          stmt.mDelegate.bindNull(14);
        } else {
          stmt.mDelegate.bindString(14, value.getTone());
        }
        final int _tmp_9;
        _tmp_9 = value.isVibrate() ? 1 : 0;
        stmt.mDelegate.bindLong(15, _tmp_9);
      }
    };
    this.__updateAdapterOfAlarm = new EntityDeletionOrUpdateAdapter<Alarm>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT finds the row by the alarmId in placeholder 16. An id with no row
        // changes nothing. alarmId itself is rewritten with the same value.
        return "UPDATE OR ABORT `alarm_table` SET `alarmId` = ?,`hour` = ?,`minute` = ?,`started` = ?,`recurring` = ?,`monday` = ?,`tuesday` = ?,`wednesday` = ?,`thursday` = ?,`friday` = ?,`saturday` = ?,`sunday` = ?,`title` = ?,`tone` = ?,`vibrate` = ? WHERE `alarmId` = ?";
      }

      @Override
      public void bind(FrameworkSQLiteStatement stmt, Alarm value) {
        stmt.mDelegate.bindLong(1, value.getAlarmId());
        stmt.mDelegate.bindLong(2, value.getHour());
        stmt.mDelegate.bindLong(3, value.getMinute());
        final int _tmp;
        _tmp = value.isStarted() ? 1 : 0;
        stmt.mDelegate.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRecurring() ? 1 : 0;
        stmt.mDelegate.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isMonday() ? 1 : 0;
        stmt.mDelegate.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isTuesday() ? 1 : 0;
        stmt.mDelegate.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isWednesday() ? 1 : 0;
        stmt.mDelegate.bindLong(8, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isThursday() ? 1 : 0;
        stmt.mDelegate.bindLong(9, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isFriday() ? 1 : 0;
        stmt.mDelegate.bindLong(10, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isSaturday() ? 1 : 0;
        stmt.mDelegate.bindLong(11, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isSunday() ? 1 : 0;
        stmt.mDelegate.bindLong(12, _tmp_8);
        if (value.getTitle() == null) {
          stmt.mDelegate.bindNull(13);
        } else {
          stmt.mDelegate.bindString(13, value.getTitle());
        }
        if (value.getTone() == null) {
          stmt.mDelegate.bindNull(14);
        } else {
          stmt.mDelegate.bindString(14, value.getTone());
        }
        final int _tmp_9;
        _tmp_9 = value.isVibrate() ? 1 : 0;
        stmt.mDelegate.bindLong(15, _tmp_9);
        // Placeholder 16 is the WHERE key, bound from the same id as placeholder 1, so the row
        // that is found is the row that is rewritten.
        stmt.mDelegate.bindLong(16, value.getAlarmId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only an id is bound here, so this statement needs no entity adapter.
        final String _query = "Delete from alarm_table where alarmId = ?";
        return _query;
      }
    };
  }

  /**
   * The write and the statement release sit inside beginTransaction() ... endTransaction().
   * setTransactionSuccessful() is reached only after the insert succeeds, while endTransaction()
   * runs on every path. On failure the statement goes back through release(stmt) before the
   * exception is rethrown.
   */
  public void insert(final Alarm alarm) {
    // Rejects calls made on the main thread, so callers must move writes to a background thread.
    this.__db.assertNotMainThread();
    __db.beginTransaction();
    try {
      final EntityInsertionAdapter<Alarm> _adapter = __insertionAdapterOfAlarm;
      // acquire hands out the shared statement when it is free, or a new one when another caller
      // holds it.
      final FrameworkSQLiteStatement _stmt = _adapter.acquire();
      try {
        _adapter.bind(_stmt, alarm);
        _stmt.mDelegate.executeInsert();
      } catch (Throwable _e) {
        _adapter.release(_stmt);
        throw _e;
      }
      // Release the shared statement for reuse.
      if (_stmt == _adapter.mStmt) {
        // Only the shared instance carries the lock. A statement created because the shared one
        // was busy is not pooled, so nothing is cleared for it.
        _adapter.mLock.set(false);
      }
      // Reached only when the insert did not throw. Without this call, endTransaction rolls the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same order as insert. setTransactionSuccessful() is skipped when binding or executing throws.
   */
  public void update(final Alarm alarm) {
    this.__db.assertNotMainThread();
    __db.beginTransaction();
    try {
      final EntityDeletionOrUpdateAdapter<Alarm> _adapter = __updateAdapterOfAlarm;
      final FrameworkSQLiteStatement _stmt = _adapter.acquire();
      try {
        _adapter.bind(_stmt, alarm);
        // The count of changed rows is not checked, so updating an id that has no row finishes
        // without error.
        _stmt.executeUpdateDelete();
      } catch (Throwable _e) {
        _adapter.release(_stmt);
        throw _e;
      }
      // Release the shared statement for reuse.
      if (_stmt == _adapter.mStmt) {
        _adapter.mLock.set(false);
      }
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The id is bound before beginTransaction(). An id with no row deletes nothing and is not an
   * error. Both endTransaction() and the release run in finally, so they also happen when execution
   * throws.
   */
  public void deleteById(final int alarmId) {
    this.__db.assertNotMainThread();
    final FrameworkSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.mDelegate.bindLong(_argIndex, alarmId);
    __db.beginTransaction();
    try {
      // Deleting id 7, for example, removes at most one row, because alarmId is the primary key.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release the shared statement for reuse.
      if (_stmt == __preparedStmtOfDeleteById.mStmt) {
        __preparedStmtOfDeleteById.mLock.set(false);
      }
    }
  }
}
