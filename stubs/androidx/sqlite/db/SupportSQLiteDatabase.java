// Stand-in for the SQLite support library's type of an open database; FrameworkSQLiteDatabase is
// the one in use.
package androidx.sqlite.db;

/**
 * Declares none of the library's methods.
 */
public interface SupportSQLiteDatabase {
}
