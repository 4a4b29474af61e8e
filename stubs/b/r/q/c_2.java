// Stand-in for the database layer's description of a table (columns, foreign keys, indices), read
// from a database or expected by the code, and compared.
package b.r.q;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class c_2 {
    public final String name;
    public final Map<String, a_2> columns;
    public final Set<b_2> foreignKeys;
    /** Null when the indices could not be read: then they are not compared. */
    public final Set<d> indices;

    public c_2(String name, Map<String, a_2> columns, Set<b_2> foreignKeys, Set<d> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof c_2)) return false;
        c_2 other = (c_2) o;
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
    public static List<c_3> a(Cursor cursor) {
        int id = cursor.getColumnIndex("id");
        int from = cursor.getColumnIndex("from");
        int to = cursor.getColumnIndex("to");
        List<c_3> result = new ArrayList<>();
        for (int position = 0; position < cursor.getCount(); position++) {
            cursor.moveToPosition(position);
            result.add(new c_3(cursor.getInt(id), cursor.getString(from), cursor.getString(to)));
        }
        return result;
    }

    /** The named index with its columns in order; null when they cannot be read. */
    public static d b(b.t.a.f.a_2 database, String name, boolean unique) {
        try (Cursor cursor = database.b.rawQuery("SELECT name FROM pragma_index_info(?) ORDER BY seqno",
                new String[] {name})) {
            List<String> names = new ArrayList<>();
            while (cursor.moveToNext()) names.add(cursor.getString(0));
            return names.isEmpty() ? null : new d(name, unique, names);
        }
    }

    /** A column. */
    public static class a_2 {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;
        public final String defaultValue;
        /** 1: from the code, 2: from the database. */
        public final int createdFrom;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue,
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
            if (!(o instanceof a_2)) return false;
            a_2 other = (a_2) o;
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
    public static class b_2 {
        public final String table;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> from;
        public final List<String> to;

        public b_2(String table, String onDelete, String onUpdate, List<String> from, List<String> to) {
            this.table = table;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.from = from;
            this.to = to;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof b_2)) return false;
            b_2 other = (b_2) o;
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
    public static class c_3 {
        public final int b;
        public final String d;
        public final String e;

        public c_3(int id, String from, String to) {
            b = id;
            d = from;
            e = to;
        }
    }

    /** An index. */
    public static class d {
        public final String name;
        public final boolean unique;
        public final List<String> columns;

        public d(String name, boolean unique, List<String> columns) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof d)) return false;
            d other = (d) o;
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
