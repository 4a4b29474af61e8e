// Stand-in for the SQLite support library's compiled statement over android.database.sqlite.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

/**
 * The library keeps mDelegate private and binds through its own methods.
 */
public class FrameworkSQLiteStatement {
    /** The statement, to bind values and run it. */
    public final SQLiteStatement mDelegate;

    public FrameworkSQLiteStatement(SQLiteStatement statement) {
        mDelegate = statement;
    }

    /** Runs an UPDATE or DELETE; the number of rows changed. */
    public int executeUpdateDelete() {
        return mDelegate.executeUpdateDelete();
    }
}
