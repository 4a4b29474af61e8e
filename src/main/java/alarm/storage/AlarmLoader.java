/*
 * Runs the alarm list query against the DAO's database and turns every row into an Alarm, in the
 * order the query returns them. Each instance pairs one DAO with one RoomSQLiteQuery taken from a
 * shared pool. call() may run many times, and each run opens and closes its own cursor. The query
 * goes back to the pool only when the object is finalized. Columns are looked up by name on every
 * call, so the query must select all fifteen alarm_table columns.
 */
package alarm.storage;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import alarm.clock.app.model.Alarm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public class AlarmLoader implements Callable<List<Alarm>> {

  public final AlarmDaoImpl dao;

  /**
   * Holds the SQL and its argument slots. finalize puts it back in the shared pool, after which
   * another caller may take it.
   */
  public final RoomSQLiteQuery roomQuery;

  public AlarmLoader(AlarmDaoImpl dao, RoomSQLiteQuery roomQuery) {
    this.dao = dao;
    this.roomQuery = roomQuery;
  }

  /**
   * Returns the query to the shared pool, trimming the pool when it grows too large.
   */
  @Override
  public void finalize() {
    synchronized (RoomSQLiteQuery.sQueryPool) {
      // Entries are keyed by capacity, so putting this one in replaces any query already stored
      // under the same capacity.
      RoomSQLiteQuery.sQueryPool.put(roomQuery.mCapacity, roomQuery);
      if (RoomSQLiteQuery.sQueryPool.size() > 15) {
        // Trimming leaves 10 entries. With 16 pooled, 6 are removed, and the descending key
        // iterator takes the largest capacities first.
        int _toRemove = RoomSQLiteQuery.sQueryPool.size() - 10;
        final Iterator<Integer> _iterator = RoomSQLiteQuery.sQueryPool.descendingKeySet().iterator();
        while (_toRemove-- > 0) {
          _iterator.next();
          _iterator.remove();
        }
      }
    }
  }

  @Override
  public List<Alarm> call() {
    // No cancellation signal is passed, so once started the query runs to completion.
    final Cursor _cursor = dao.__db.query(roomQuery, null);
    try {
      // getColumnIndexOrThrow fails at once if a column is missing from the result, instead of
      // reading from a wrong index later.
      final int _cursorIndexOfAlarmId = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmId");
      final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
      final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
      final int _cursorIndexOfStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "started");
      final int _cursorIndexOfRecurring = CursorUtil.getColumnIndexOrThrow(_cursor, "recurring");
      final int _cursorIndexOfMonday = CursorUtil.getColumnIndexOrThrow(_cursor, "monday");
      final int _cursorIndexOfTuesday = CursorUtil.getColumnIndexOrThrow(_cursor, "tuesday");
      final int _cursorIndexOfWednesday = CursorUtil.getColumnIndexOrThrow(_cursor, "wednesday");
      final int _cursorIndexOfThursday = CursorUtil.getColumnIndexOrThrow(_cursor, "thursday");
      final int _cursorIndexOfFriday = CursorUtil.getColumnIndexOrThrow(_cursor, "friday");
      final int _cursorIndexOfSaturday = CursorUtil.getColumnIndexOrThrow(_cursor, "saturday");
      final int _cursorIndexOfSunday = CursorUtil.getColumnIndexOrThrow(_cursor, "sunday");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTone = CursorUtil.getColumnIndexOrThrow(_cursor, "tone");
      final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
      // The list is presized to the row count. Zero rows give an empty list, never null.
      final List<Alarm> _result = new ArrayList<Alarm>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Alarm _item;
        final int _tmpAlarmId;
        _tmpAlarmId = _cursor.getInt(_cursorIndexOfAlarmId);
        final int _tmpHour;
        _tmpHour = _cursor.getInt(_cursorIndexOfHour);
        final int _tmpMinute;
        _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
        final boolean _tmpStarted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStarted);
        // Any nonzero stored value reads as true, matching the 1 or 0 that the DAO writes.
        _tmpStarted = _tmp != 0;
        final boolean _tmpRecurring;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRecurring);
        _tmpRecurring = _tmp_1 != 0;
        final boolean _tmpMonday;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfMonday);
        _tmpMonday = _tmp_2 != 0;
        final boolean _tmpTuesday;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTuesday);
        _tmpTuesday = _tmp_3 != 0;
        final boolean _tmpWednesday;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfWednesday);
        _tmpWednesday = _tmp_4 != 0;
        final boolean _tmpThursday;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfThursday);
        _tmpThursday = _tmp_5 != 0;
        final boolean _tmpFriday;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfFriday);
        _tmpFriday = _tmp_6 != 0;
        final boolean _tmpSaturday;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfSaturday);
        _tmpSaturday = _tmp_7 != 0;
        final boolean _tmpSunday;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfSunday);
        _tmpSunday = _tmp_8 != 0;
        final String _tmpTitle;
        // getString returns null for a NULL title or tone, so those Alarm fields may be null.
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        final String _tmpTone;
        _tmpTone = _cursor.getString(_cursorIndexOfTone);
        final boolean _tmpVibrate;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfVibrate);
        _tmpVibrate = _tmp_9 != 0;
        // The constructor takes title fourth and tone second to last, which differs from the
        // column order. This argument order must stay in step with the Alarm constructor.
        _item = new Alarm(_tmpAlarmId,_tmpHour,_tmpMinute,_tmpTitle,_tmpStarted,_tmpRecurring,_tmpMonday,_tmpTuesday,_tmpWednesday,_tmpThursday,_tmpFriday,_tmpSaturday,_tmpSunday,_tmpTone,_tmpVibrate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed even if reading a row throws. The query object stays with this loader
      // for later calls.
      _cursor.close();
    }
  }
}
