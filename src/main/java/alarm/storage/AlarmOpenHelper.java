package alarm.storage;

import android.database.Cursor;

import b.r.j;
import b.r.q.c_2;
import b.t.a.b_2;
import b.t.a.f.a_2;

import com.dalnetra.simplealarmclock.data.AlarmDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Creates alarm_table and checks that an existing table matches the 15 columns the DAO and loader
 * read and write.
 */
public class AlarmOpenHelper extends j.a_2 {
  public final AlarmDatabase_Impl database;

  public AlarmOpenHelper(AlarmDatabase_Impl database, final int version) {
    super(version);
    this.database = database;
  }

  /**
   * IF NOT EXISTS lets this run against a database that already has the table. alarmId is the
   * primary key, and only title and tone may be NULL.
   */
  @Override
  public void a(final b_2 _db) {
    ((a_2) _db).b.execSQL("CREATE TABLE IF NOT EXISTS `alarm_table` (`alarmId` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `started` INTEGER NOT NULL, `recurring` INTEGER NOT NULL, `monday` INTEGER NOT NULL, `tuesday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `sunday` INTEGER NOT NULL, `title` TEXT, `tone` TEXT, `vibrate` INTEGER NOT NULL, PRIMARY KEY(`alarmId`))");
    final a_2 _frameworkDb = (a_2) _db;
    _frameworkDb.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // The fixed id makes repeated runs overwrite one row instead of adding more.
    _frameworkDb.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c57251e2a9b76c7e5f61f3c9994d0123')");
  }

  /**
   * Builds the expected table description, reads the actual one from the database, and compares
   * them. A match returns (true, null). A mismatch returns false with both descriptions in the
   * message.
   */
  @Override
  public j.b_2 b(final b_2 _db) {
    final HashMap<String, c_2.a_2> _columnsAlarmTable = new HashMap<String, c_2.a_2>(15);
    // The integer after the not-null flag is the primary key position. It is 1 for alarmId and 0
    // for every other column, matching the pk value read from table_info below.
    _columnsAlarmTable.put("alarmId", new c_2.a_2("alarmId", "INTEGER", true, 1, null, 1));
    _columnsAlarmTable.put("hour", new c_2.a_2("hour", "INTEGER", true, 0, null, 1));
    _columnsAlarmTable.put("minute", new c_2.a_2("minute", "INTEGER", true, 0, null, 1));
    _columnsAlarmTable.put("started", new c_2.a_2("started", "INTEGER", true, 0, null, 1));
    _columnsAlarmTable.put("recurring", new c_2.a_2("recurring", "INTEGER", true, 0, null, 1));
    _columnsAlarmTable.put("monday", new c_2.a_2("monday", "INTEGER", true, 0, null, 1));
    _columnsAlarmTable.put("tuesday", new c_2.a_2("tuesday", "INTEGER", true, 0, null, 1));
    _columnsAlarmTable.put("wednesday", new c_2.a_2("wednesday", "INTEGER", true, 0, null, 1));
    _columnsAlarmTable.put("thursday", new c_2.a_2("thursday", "INTEGER", true, 0, null, 1));
    _columnsAlarmTable.put("friday", new c_2.a_2("friday", "INTEGER", true, 0, null, 1));
    _columnsAlarmTable.put("saturday", new c_2.a_2("saturday", "INTEGER", true, 0, null, 1));
    _columnsAlarmTable.put("sunday", new c_2.a_2("sunday", "INTEGER", true, 0, null, 1));
    _columnsAlarmTable.put("title", new c_2.a_2("title", "TEXT", false, 0, null, 1));
    _columnsAlarmTable.put("tone", new c_2.a_2("tone", "TEXT", false, 0, null, 1));
    _columnsAlarmTable.put("vibrate", new c_2.a_2("vibrate", "INTEGER", true, 0, null, 1));
    // The table is expected to have no foreign keys and no indices, so any found in the database
    // makes the comparison fail.
    final HashSet<c_2.b_2> _foreignKeysAlarmTable = new HashSet<c_2.b_2>(0);
    final HashSet<c_2.d> _indicesAlarmTable = new HashSet<c_2.d>(0);
    final c_2 _infoAlarmTable = new c_2("alarm_table", _columnsAlarmTable, _foreignKeysAlarmTable, _indicesAlarmTable);

    // Read the table's current schema from the database.
    final a_2 _frameworkDb = (a_2) _db;
    final Cursor _columnsCursor = _frameworkDb.b(new b.t.a.a_2("PRAGMA table_info(`alarm_table`)"));
    final HashMap<String, c_2.a_2> _existingColumns = new HashMap<String, c_2.a_2>();
    try {
      if (_columnsCursor.getColumnCount() > 0) {
        final int _nameIndex = _columnsCursor.getColumnIndex("name");
        final int _typeIndex = _columnsCursor.getColumnIndex("type");
        final int _notNullIndex = _columnsCursor.getColumnIndex("notnull");
        final int _pkIndex = _columnsCursor.getColumnIndex("pk");
        final int _defaultValueIndex = _columnsCursor.getColumnIndex("dflt_value");
        while (_columnsCursor.moveToNext()) {
          final String _name = _columnsCursor.getString(_nameIndex);
          final String _type = _columnsCursor.getString(_typeIndex);
          final boolean _notNull = _columnsCursor.getInt(_notNullIndex) != 0;
          final int _primaryKeyPosition = _columnsCursor.getInt(_pkIndex);
          final String _defaultValue = _columnsCursor.getString(_defaultValueIndex);
          _existingColumns.put(_name, new c_2.a_2(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
        }
      }
    } finally {
      _columnsCursor.close();
    }

    final HashSet<c_2.b_2> _existingForeignKeys = new HashSet<c_2.b_2>();
    final Cursor _foreignKeysCursor = _frameworkDb.b(new b.t.a.a_2("PRAGMA foreign_key_list(`alarm_table`)"));
    try {
      final int _idIndex = _foreignKeysCursor.getColumnIndex("id");
      final int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
      final int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
      final int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
      final int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
      final List<c_2.c_3> _mappings = c_2.a(_foreignKeysCursor);
      final int _count = _foreignKeysCursor.getCount();
      for (int _position = 0; _position < _count; _position++) {
        _foreignKeysCursor.moveToPosition(_position);
        // A foreign key spanning several columns takes several rows with the same id. Only its seq
        // 0 row starts an entry, and the columns are collected from every mapping whose b equals
        // that id.
        if (_foreignKeysCursor.getInt(_seqIndex) != 0) {
          continue;
        }
        final int _id = _foreignKeysCursor.getInt(_idIndex);
        final ArrayList<String> _fromColumns = new ArrayList<String>();
        final ArrayList<String> _toColumns = new ArrayList<String>();
        for (c_2.c_3 _mapping : _mappings) {
          if (_mapping.b == _id) {
            _fromColumns.add(_mapping.d);
            _toColumns.add(_mapping.e);
          }
        }
        _existingForeignKeys.add(new c_2.b_2(_foreignKeysCursor.getString(_tableIndex),
                _foreignKeysCursor.getString(_onDeleteIndex), _foreignKeysCursor.getString(_onUpdateIndex),
                _fromColumns, _toColumns));
      }
    } finally {
      _foreignKeysCursor.close();
    }

    HashSet<c_2.d> _existingIndices = null;
    final Cursor _indicesCursor = _frameworkDb.b(new b.t.a.a_2("PRAGMA index_list(`alarm_table`)"));
    try {
      final int _nameIndex = _indicesCursor.getColumnIndex("name");
      final int _originIndex = _indicesCursor.getColumnIndex("origin");
      final int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
      if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
        _existingIndices = new HashSet<c_2.d>();
        while (_indicesCursor.moveToNext()) {
          // In SQLite, origin "c" marks indices made by CREATE INDEX. Indices created by primary
          // key or UNIQUE constraints are skipped.
          if (!"c".equals(_indicesCursor.getString(_originIndex))) {
            continue;
          }
          final c_2.d _index = c_2.b(_frameworkDb, _indicesCursor.getString(_nameIndex),
                  _indicesCursor.getInt(_uniqueIndex) == 1);
          // An unreadable index leaves the index set unknown.
          if (_index == null) {
            _existingIndices = null;
            break;
          }
          _existingIndices.add(_index);
        }
      }
    } finally {
      _indicesCursor.close();
    }

    final c_2 _existingAlarmTable = new c_2("alarm_table", _existingColumns, _existingForeignKeys, _existingIndices);
    if (! _infoAlarmTable.equals(_existingAlarmTable)) {
      return new j.b_2(false, "alarm_table(com.dalnetra.simplealarmclock.model.Alarm).\n"
              + " Expected:\n" + _infoAlarmTable + "\n"
              + " Found:\n" + _existingAlarmTable);
    }
    return new j.b_2(true, null);
  }
}
