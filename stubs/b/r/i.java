// Stand-in for the database layer's database: opens the file through the subclass's open helper,
// runs transactions and queries, and tells the tracker when a write finished.
package b.r;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.CancellationSignal;
import android.os.Looper;

import java.util.List;

public abstract class i {
    /** The open database. */
    public volatile b.t.a.b_2 a;
    /** Callbacks given to the builder. */
    public List h;
    /** The invalidation tracker. */
    public g e;
    private boolean written;

    protected abstract j.a_2 createOpenHelper();

    protected abstract g createInvalidationTracker();

    /** Refuses work on the main thread. */
    public void b() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since"
                    + " it may potentially lock the UI for a long period of time.");
        }
    }

    private SQLiteDatabase database() {
        return ((b.t.a.f.a_2) a).b;
    }

    /** Begins a transaction. */
    public void c() {
        database().beginTransaction();
    }

    /** Marks the transaction successful. */
    public void i() {
        database().setTransactionSuccessful();
        written = true;
    }

    /** Ends the transaction; a successful one tells the tracker. */
    public void e() {
        boolean notify = written;
        written = false;
        database().endTransaction();
        if (notify) e.refreshVersionsAsync();
    }

    /** Runs the query. */
    public Cursor h(k query, CancellationSignal signal) {
        return database().rawQuery(query.b, null, signal);
    }

    /** Builds the generated implementation of a database class and opens its file. */
    public static class a_2<T extends i> {
        private final Context context;
        private final Class<T> klass;
        private final String name;

        public a_2(Context context, Class<T> klass, String name) {
            this.context = context;
            this.klass = klass;
            this.name = name;
        }

        public T a() {
            T database;
            try {
                database = klass.cast(Class.forName(klass.getName() + "_Impl", true, klass.getClassLoader())
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot find implementation for " + klass.getName(), e);
            }
            database.e = database.createInvalidationTracker();
            database.a = new b.t.a.f.a_2(new j(context, name, database.createOpenHelper()).getWritableDatabase());
            return database;
        }
    }
}
