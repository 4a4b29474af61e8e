package alarm.storage;

import android.database.Cursor;

import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import com.dalnetra.simplealarmclock.data.AlarmDatabase_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class AlarmOpenHelper extends RoomOpenHelper.Delegate {
  public final AlarmDatabase_Impl database;

  public AlarmOpenHelper(AlarmDatabase_Impl database, final int version) {
    super(version);
    this.database = database;
  }

  /**
   * Column types and NOT NULL flags here must stay identical to the expected columns in
   * onValidateSchema. Otherwise a freshly created database would fail validation. title and tone
   * are the only nullable columns, and alarmId is the primary key.
   */
  @Override
  public void createAllTables(final SupportSQLiteDatabase _db) {
    ((FrameworkSQLiteDatabase) _db).mDelegate.execSQL("CREATE TABLE IF NOT EXISTS `alarm_table` (`alarmId` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `started` INTEGER NOT NULL, `recurring` INTEGER NOT NULL, `monday` INTEGER NOT NULL, `tuesday` INTEGER NOT NULL, `wednesday` INTEGER NOT NULL, `thursday` INTEGER NOT NULL, `friday` INTEGER NOT NULL, `saturday` INTEGER NOT NULL, `sunday` INTEGER NOT NULL, `title` TEXT, `tone` TEXT, `vibrate` INTEGER NOT NULL, PRIMARY KEY(`alarmId`))");
    final FrameworkSQLiteDatabase _frameworkDb = (FrameworkSQLiteDatabase) _db;
    _frameworkDb.mDelegate.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // Row 42 stores this schema's identity hash, which Room compares when the database opens. The
    // hash must therefore change whenever the table definition changes.
    _frameworkDb.mDelegate.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c57251e2a9b76c7e5f61f3c9994d0123')");
  }

  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
    final HashMap<String, TableInfo.Column> _columnsAlarmTable = new HashMap<String, TableInfo.Column>(15);
    // The arguments are name, type, notNull, primary key position, default value and a source
    // marker. Only alarmId has position 1, which makes it the single-column key. Expected columns
    // use marker 1, and columns read back below use 2.
    _columnsAlarmTable.put("alarmId", new TableInfo.Column("alarmId", "INTEGER", true, 1, null, 1));
    _columnsAlarmTable.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, 1));
    _columnsAlarmTable.put("minute", new TableInfo.Column("minute", "INTEGER", true, 0, null, 1));
    _columnsAlarmTable.put("started", new TableInfo.Column("started", "INTEGER", true, 0, null, 1));
    _columnsAlarmTable.put("recurring", new TableInfo.Column("recurring", "INTEGER", true, 0, null, 1));
    _columnsAlarmTable.put("monday", new TableInfo.Column("monday", "INTEGER", true, 0, null, 1));
    _columnsAlarmTable.put("tuesday", new TableInfo.Column("tuesday", "INTEGER", true, 0, null, 1));
    _columnsAlarmTable.put("wednesday", new TableInfo.Column("wednesday", "INTEGER", true, 0, null, 1));
    _columnsAlarmTable.put("thursday", new TableInfo.Column("thursday", "INTEGER", true, 0, null, 1));
    _columnsAlarmTable.put("friday", new TableInfo.Column("friday", "INTEGER", true, 0, null, 1));
    _columnsAlarmTable.put("saturday", new TableInfo.Column("saturday", "INTEGER", true, 0, null, 1));
    _columnsAlarmTable.put("sunday", new TableInfo.Column("sunday", "INTEGER", true, 0, null, 1));
    _columnsAlarmTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
    _columnsAlarmTable.put("tone", new TableInfo.Column("tone", "TEXT", false, 0, null, 1));
    _columnsAlarmTable.put("vibrate", new TableInfo.Column("vibrate", "INTEGER", true, 0, null, 1));
    // The expected table has no foreign keys and no indices, so any found in the database make the
    // comparison differ.
    final HashSet<TableInfo.ForeignKey> _foreignKeysAlarmTable = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesAlarmTable = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoAlarmTable = new TableInfo("alarm_table", _columnsAlarmTable, _foreignKeysAlarmTable, _indicesAlarmTable);

    // Read the table's current schema from the database.
    final FrameworkSQLiteDatabase _frameworkDb = (FrameworkSQLiteDatabase) _db;
    final Cursor _columnsCursor = _frameworkDb.query(new SimpleSQLiteQuery("PRAGMA table_info(`alarm_table`)"));
    final HashMap<String, TableInfo.Column> _existingColumns = new HashMap<String, TableInfo.Column>();
    try {
      // When the cursor has no columns, the map stays empty and every expected column counts as
      // missing in the comparison.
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
          _existingColumns.put(_name, new TableInfo.Column(_name, _type, _notNull, _primaryKeyPosition, _defaultValue, 2));
        }
      }
    } finally {
      _columnsCursor.close();
    }

    final HashSet<TableInfo.ForeignKey> _existingForeignKeys = new HashSet<TableInfo.ForeignKey>();
    final Cursor _foreignKeysCursor = _frameworkDb.query(new SimpleSQLiteQuery("PRAGMA foreign_key_list(`alarm_table`)"));
    try {
      final int _idIndex = _foreignKeysCursor.getColumnIndex("id");
      final int _seqIndex = _foreignKeysCursor.getColumnIndex("seq");
      final int _tableIndex = _foreignKeysCursor.getColumnIndex("table");
      final int _onDeleteIndex = _foreignKeysCursor.getColumnIndex("on_delete");
      final int _onUpdateIndex = _foreignKeysCursor.getColumnIndex("on_update");
      // Mappings are read once for all rows. Each one pairs a key id with one from column and one
      // to column.
      final List<TableInfo.ForeignKeyWithSequence> _mappings = TableInfo.readForeignKeyFieldMappings(_foreignKeysCursor);
      final int _count = _foreignKeysCursor.getCount();
      for (int _position = 0; _position < _count; _position++) {
        _foreignKeysCursor.moveToPosition(_position);
        // A foreign key spanning several columns takes several rows with the same id. Only its seq
        // 0 row starts an entry, and the columns are collected from every mapping whose mId equals
        // that id.
        if (_foreignKeysCursor.getInt(_seqIndex) != 0) {
          continue;
        }
        final int _id = _foreignKeysCursor.getInt(_idIndex);
        final ArrayList<String> _fromColumns = new ArrayList<String>();
        final ArrayList<String> _toColumns = new ArrayList<String>();
        // Example: a key with id 0 over two columns has rows with seq 0 and seq 1. The seq 1 row
        // is skipped above, and both mappings with mId 0 are gathered here, giving two-element
        // column lists.
        for (TableInfo.ForeignKeyWithSequence _mapping : _mappings) {
          if (_mapping.mId == _id) {
            _fromColumns.add(_mapping.mFrom);
            _toColumns.add(_mapping.mTo);
          }
        }
        _existingForeignKeys.add(new TableInfo.ForeignKey(_foreignKeysCursor.getString(_tableIndex),
                _foreignKeysCursor.getString(_onDeleteIndex), _foreignKeysCursor.getString(_onUpdateIndex),
                _fromColumns, _toColumns));
      }
    } finally {
      _foreignKeysCursor.close();
    }

    HashSet<TableInfo.Index> _existingIndices = null;
    final Cursor _indicesCursor = _frameworkDb.query(new SimpleSQLiteQuery("PRAGMA index_list(`alarm_table`)"));
    try {
      final int _nameIndex = _indicesCursor.getColumnIndex("name");
      final int _originIndex = _indicesCursor.getColumnIndex("origin");
      final int _uniqueIndex = _indicesCursor.getColumnIndex("unique");
      if (_nameIndex != -1 && _originIndex != -1 && _uniqueIndex != -1) {
        _existingIndices = new HashSet<TableInfo.Index>();
        while (_indicesCursor.moveToNext()) {
          // Only indices with origin c, those made by CREATE INDEX, are compared. Indices that
          // SQLite makes for primary keys or UNIQUE constraints are skipped.
          if (!"c".equals(_indicesCursor.getString(_originIndex))) {
            continue;
          }
          // An index counts as unique only when the unique column equals exactly 1.
          final TableInfo.Index _index = TableInfo.readIndex(_frameworkDb, _indicesCursor.getString(_nameIndex),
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

    final TableInfo _existingAlarmTable = new TableInfo("alarm_table", _existingColumns, _existingForeignKeys, _existingIndices);
    // A mismatch returns false together with the expected and found descriptions for the error
    // message, rather than throwing here.
    if (! _infoAlarmTable.equals(_existingAlarmTable)) {
      return new RoomOpenHelper.ValidationResult(false, "alarm_table(com.dalnetra.simplealarmclock.model.Alarm).\n"
              + " Expected:\n" + _infoAlarmTable + "\n"
              + " Found:\n" + _existingAlarmTable);
    }
    // A passing result carries no message.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
