// Stand-in for Room's TableInfo, the description of a table (columns, foreign keys, indices), read
// from a database or expected by the code, and compared.
package androidx.room.util;

import android.database.Cursor;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class TableInfo {
    public final String name;
    public final Map<String, Column> columns;
    public final Set<ForeignKey> foreignKeys;
    /** Null when the indices could not be read: then they are not compared. */
    public final Set<Index> indices;

    public TableInfo(String name, Map<String, Column> columns, Set<ForeignKey> foreignKeys, Set<Index> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TableInfo)) return false;
        TableInfo other = (TableInfo) o;
        return name.equals(other.name) && columns.equals(other.columns) && foreignKeys.equals(other.foreignKeys)
                && (indices == null || other.indices == null || indices.equals(other.indices));
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, columns, foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + name + "', columns=" + columns + ", foreignKeys=" + foreignKeys
                + ", indices=" + indices + "}";
    }

    /** The rows of PRAGMA foreign_key_list: key id and the column pair of each. */
    public static List<ForeignKeyWithSequence> readForeignKeyFieldMappings(Cursor cursor) {
        // Room also reads the seq column and sorts the pairs by id, then seq; this stub keeps
        // cursor order and drops seq.
        int id = cursor.getColumnIndex("id");
        int from = cursor.getColumnIndex("from");
        int to = cursor.getColumnIndex("to");
        List<ForeignKeyWithSequence> result = new ArrayList<>();
        for (int position = 0; position < cursor.getCount(); position++) {
            cursor.moveToPosition(position);
            result.add(new ForeignKeyWithSequence(cursor.getInt(id), cursor.getString(from), cursor.getString(to)));
        }
        return result;
    }

    /** The named index with its columns in order; null when they cannot be read. */
    public static Index readIndex(FrameworkSQLiteDatabase database, String name, boolean unique) {
        try (Cursor cursor = database.mDelegate.rawQuery("SELECT name FROM pragma_index_info(?) ORDER BY seqno",
                new String[] {name})) {
            List<String> names = new ArrayList<>();
            while (cursor.moveToNext()) names.add(cursor.getString(0));
            return names.isEmpty() ? null : new Index(name, unique, names);
        }
    }

    /** A column. */
    public static class Column {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;
        public final String defaultValue;
        /** 1: from the code, 2: from the database. */
        public final int createdFrom;

        public Column(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue,
                   int createdFrom) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
            this.defaultValue = defaultValue;
            this.createdFrom = createdFrom;
        }

        /** Equal in name, type, nullability and key position; a default counts when the code gives one. */
        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Column)) return false;
            Column other = (Column) o;
            // Types are compared as text ignoring case, so INT and INTEGER differ; Room compares
            // their type affinity and would find both INTEGER. Defaults are compared with plain
            // equals; Room also ignores surrounding parentheses.
            return name.equals(other.name) && type.equalsIgnoreCase(other.type) && notNull == other.notNull
                    && primaryKeyPosition == other.primaryKeyPosition
                    && (createdFrom != 1 || defaultValue == null || defaultValue.equals(other.defaultValue))
                    && (other.createdFrom != 1 || other.defaultValue == null || other.defaultValue.equals(defaultValue));
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, notNull, primaryKeyPosition);
        }

        @Override
        public String toString() {
            return "Column{name='" + name + "', type='" + type + "', notNull=" + notNull
                    + ", primaryKeyPosition=" + primaryKeyPosition + ", defaultValue='" + defaultValue + "'}";
        }
    }

    /** A foreign key. */
    public static class ForeignKey {
        public final String table;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> from;
        public final List<String> to;

        public ForeignKey(String table, String onDelete, String onUpdate, List<String> from, List<String> to) {
            this.table = table;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.from = from;
            this.to = to;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ForeignKey)) return false;
            ForeignKey other = (ForeignKey) o;
            return table.equals(other.table) && onDelete.equals(other.onDelete) && onUpdate.equals(other.onUpdate)
                    && from.equals(other.from) && to.equals(other.to);
        }

        @Override
        public int hashCode() {
            return Objects.hash(table, onDelete, onUpdate, from, to);
        }

        @Override
        public String toString() {
            return "ForeignKey{table='" + table + "', onDelete='" + onDelete + "', onUpdate='" + onUpdate
                    + "', from=" + from + ", to=" + to + "}";
        }
    }

    /** One column pair of a foreign key. */
    public static class ForeignKeyWithSequence {
        public final int mId;
        public final String mFrom;
        public final String mTo;

        public ForeignKeyWithSequence(int id, String from, String to) {
            mId = id;
            mFrom = from;
            mTo = to;
        }
    }

    /** An index. */
    public static class Index {
        public final String name;
        public final boolean unique;
        public final List<String> columns;

        public Index(String name, boolean unique, List<String> columns) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Index)) return false;
            Index other = (Index) o;
            // Room counts any two names that start with index_ as equal; this stub needs the exact
            // name.
            return name.equals(other.name) && unique == other.unique && columns.equals(other.columns);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, unique, columns);
        }

        @Override
        public String toString() {
            return "Index{name='" + name + "', unique=" + unique + ", columns=" + columns + "}";
        }
    }
}
