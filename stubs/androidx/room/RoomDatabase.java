// Stand-in for Room's RoomDatabase: opens the file through the subclass's open helper, runs
// transactions and queries, and tells the tracker when a write finished.
package androidx.room;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import java.util.List;

public abstract class RoomDatabase {
    public volatile SupportSQLiteDatabase mDatabase;
    /** Callbacks given to the builder. */
    public List mCallbacks;
    public InvalidationTracker mInvalidationTracker;
    private boolean written;

    protected abstract RoomOpenHelper.Delegate createOpenHelper();

    protected abstract InvalidationTracker createInvalidationTracker();

    public void assertNotMainThread() {
        // Unlike the library's builder, this gives no option to allow queries on the main thread.
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since"
                    + " it may potentially lock the UI for a long period of time.");
        }
    }

    private SQLiteDatabase database() {
        return ((FrameworkSQLiteDatabase) mDatabase).mDelegate;
    }

    public void beginTransaction() {
        database().beginTransaction();
    }

    public void setTransactionSuccessful() {
        database().setTransactionSuccessful();
        written = true;
    }

    /** Ends the transaction; a successful one tells the tracker. */
    public void endTransaction() {
        boolean notify = written;
        written = false;
        database().endTransaction();
        // The library refreshes after any outermost transaction ends, successful or not. Here only
        // a transaction marked successful refreshes, and a nested end refreshes too.
        if (notify) mInvalidationTracker.refreshVersionsAsync();
    }

    public Cursor query(RoomSQLiteQuery query, CancellationSignal signal) {
        // The query's arguments are not bound here; only its SQL text runs.
        return database().rawQuery(query.mQuery, null, signal);
    }

    /** Builds the generated implementation of a database class and opens its file. */
    public static class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> klass;
        private final String name;

        public Builder(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public T build() {
            T database;
            try {
                database = klass.cast(Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot find implementation for " + klass.getName(), e);
            }
            database.mInvalidationTracker = database.createInvalidationTracker();
            database.mDatabase = new FrameworkSQLiteDatabase(
                    new RoomOpenHelper(context, name, database.createOpenHelper()).getWritableDatabase());
            return database;
        }
    }
}
