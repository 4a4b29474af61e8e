// Stand-in for the SQLite support library's plain SQL query.
package androidx.sqlite.db;

public class SimpleSQLiteQuery {
    public final String sql;

    /**
     * Takes no bind arguments, unlike the library.
     */
    public SimpleSQLiteQuery(String sql) {
        this.sql = sql;
    }
}
