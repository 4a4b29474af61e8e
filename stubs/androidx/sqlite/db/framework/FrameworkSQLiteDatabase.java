// Stand-in for the SQLite support library's open database over android.database.sqlite.
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
    /**
     * Public here; the library keeps the platform database private.
     */
    public final SQLiteDatabase mDelegate;

    public FrameworkSQLiteDatabase(SQLiteDatabase database) {
        mDelegate = database;
    }

    public Cursor query(SimpleSQLiteQuery query) {
        return mDelegate.rawQuery(query.sql, null);
    }
}
