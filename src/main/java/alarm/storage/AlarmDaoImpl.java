package alarm.storage;

import b.r.b_2;
import b.r.c_2;
import b.r.i;
import b.r.n;
import b.t.a.f.f;

import alarm.clock.app.model.Alarm;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Writes Alarm rows to alarm_table. In each statement below, the bind positions follow the column
 * order in that statement's SQL text. Reordering one without the other stores values in the wrong
 * columns.
 */
public final class AlarmDaoImpl implements AlarmDao {
  public final i __db;

  public final c_2<Alarm> __insertionAdapterOfAlarm;

  public final b_2<Alarm> __updateAdapterOfAlarm;

  public final n __preparedStmtOfDeleteById;

  public AlarmDaoImpl(i __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlarm = new c_2<Alarm>(__db) {
      @Override
      public String b() {
        // OR REPLACE means inserting an alarm whose alarmId already exists overwrites that row
        // instead of failing on the primary key.
        return "INSERT OR REPLACE INTO `alarm_table` (`alarmId`,`hour`,`minute`,`started`,`recurring`,`monday`,`tuesday`,`wednesday`,`thursday`,`friday`,`saturday`,`sunday`,`title`,`tone`,`vibrate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(f stmt, Alarm value) {
        stmt.b.bindLong(1, value.getAlarmId());
        stmt.b.bindLong(2, value.getHour());
        stmt.b.bindLong(3, value.getMinute());
        final int _tmp;
        // Booleans are stored as 1 or 0. AlarmLoader turns any nonzero value back into true, so
        // these flags survive a round trip.
        _tmp = value.isStarted() ? 1 : 0;
        stmt.b.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRecurring() ? 1 : 0;
        stmt.b.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isMonday() ? 1 : 0;
        stmt.b.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isTuesday() ? 1 : 0;
        stmt.b.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isWednesday() ? 1 : 0;
        stmt.b.bindLong(8, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isThursday() ? 1 : 0;
        stmt.b.bindLong(9, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isFriday() ? 1 : 0;
        stmt.b.bindLong(10, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isSaturday() ? 1 : 0;
        stmt.b.bindLong(11, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isSunday() ? 1 : 0;
        stmt.b.bindLong(12, _tmp_8);
        // title and tone are the only nullable columns, so a null value is bound as SQL NULL
        // rather than passed as a string.
        if (value.getTitle() == null) {
          stmt.b.bindNull(13);
        } else {
          stmt.b.bindString(13, value.getTitle());
        }
        if (value.getTone() == null) {
          stmt.b.bindNull(14);
        } else {
          stmt.b.bindString(14, value.getTone());
        }
        final int _tmp_9;
        _tmp_9 = value.isVibrate() ? 1 : 0;
        stmt.b.bindLong(15, _tmp_9);
      }
    };
    this.__updateAdapterOfAlarm = new b_2<Alarm>(__db) {
      @Override
      public String b() {
        // The row is chosen by the WHERE key at position 16. If no row has that alarmId, nothing
        // changes and no error is raised.
        return "UPDATE OR ABORT `alarm_table` SET `alarmId` = ?,`hour` = ?,`minute` = ?,`started` = ?,`recurring` = ?,`monday` = ?,`tuesday` = ?,`wednesday` = ?,`thursday` = ?,`friday` = ?,`saturday` = ?,`sunday` = ?,`title` = ?,`tone` = ?,`vibrate` = ? WHERE `alarmId` = ?";
      }

      @Override
      public void d(f stmt, Alarm value) {
        stmt.b.bindLong(1, value.getAlarmId());
        stmt.b.bindLong(2, value.getHour());
        stmt.b.bindLong(3, value.getMinute());
        final int _tmp;
        _tmp = value.isStarted() ? 1 : 0;
        stmt.b.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRecurring() ? 1 : 0;
        stmt.b.bindLong(5, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isMonday() ? 1 : 0;
        stmt.b.bindLong(6, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isTuesday() ? 1 : 0;
        stmt.b.bindLong(7, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isWednesday() ? 1 : 0;
        stmt.b.bindLong(8, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isThursday() ? 1 : 0;
        stmt.b.bindLong(9, _tmp_5);
        final int _tmp_6;
        _tmp_6 = value.isFriday() ? 1 : 0;
        stmt.b.bindLong(10, _tmp_6);
        final int _tmp_7;
        _tmp_7 = value.isSaturday() ? 1 : 0;
        stmt.b.bindLong(11, _tmp_7);
        final int _tmp_8;
        _tmp_8 = value.isSunday() ? 1 : 0;
        stmt.b.bindLong(12, _tmp_8);
        if (value.getTitle() == null) {
          stmt.b.bindNull(13);
        } else {
          stmt.b.bindString(13, value.getTitle());
        }
        if (value.getTone() == null) {
          stmt.b.bindNull(14);
        } else {
          stmt.b.bindString(14, value.getTone());
        }
        final int _tmp_9;
        _tmp_9 = value.isVibrate() ? 1 : 0;
        stmt.b.bindLong(15, _tmp_9);
        // The WHERE key is bound to the same id as position 1, so an update never changes a row's
        // alarmId.
        stmt.b.bindLong(16, value.getAlarmId());
      }
    };
    new AtomicBoolean(false);
    this.__preparedStmtOfDeleteById = new n(__db) {
      @Override
      public String b() {
        final String _query = "Delete from alarm_table where alarmId = ?";
        return _query;
      }
    };
  }

  /**
   * The write and the statement release sit inside c() ... e(). __db.i() is reached only after the
   * insert succeeds, while e() runs on every path. On failure the statement goes back through
   * c(stmt) before the exception is rethrown.
   */
  public void insert(final Alarm alarm) {
    this.__db.b();
    __db.c();
    try {
      final c_2<Alarm> _adapter = __insertionAdapterOfAlarm;
      final f _stmt = _adapter.a();
      try {
        _adapter.d(_stmt, alarm);
        _stmt.c.executeInsert();
      } catch (Throwable _e) {
        _adapter.c(_stmt);
        throw _e;
      }
      // Release the shared statement for reuse.
      if (_stmt == _adapter.c) {
        _adapter.a.set(false);
      }
      __db.i();
    } finally {
      __db.e();
    }
  }

  /**
   * Same order as insert. __db.i() is skipped when binding or executing throws.
   */
  public void update(final Alarm alarm) {
    this.__db.b();
    __db.c();
    try {
      final b_2<Alarm> _adapter = __updateAdapterOfAlarm;
      final f _stmt = _adapter.a();
      try {
        _adapter.d(_stmt, alarm);
        _stmt.a();
      } catch (Throwable _e) {
        _adapter.c(_stmt);
        throw _e;
      }
      // Release the shared statement for reuse.
      if (_stmt == _adapter.c) {
        _adapter.a.set(false);
      }
      __db.i();
    } finally {
      __db.e();
    }
  }

  /**
   * The id is bound before c(). An id with no row deletes nothing and is not an error. Both e()
   * and the release run in finally, so they also happen when execution throws.
   */
  public void deleteById(final int alarmId) {
    this.__db.b();
    final f _stmt = __preparedStmtOfDeleteById.a();
    int _argIndex = 1;
    _stmt.b.bindLong(_argIndex, alarmId);
    __db.c();
    try {
      _stmt.a();
      __db.i();
    } finally {
      __db.e();
      // Release the shared statement for reuse.
      if (_stmt == __preparedStmtOfDeleteById.c) {
        __preparedStmtOfDeleteById.a.set(false);
      }
    }
  }
}
