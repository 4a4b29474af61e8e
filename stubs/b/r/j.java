// Stand-in for the database layer's open helper: creates the tables of a new database and checks
// the schema each time the database is opened.
package b.r;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class j extends SQLiteOpenHelper {
    /** Creates and validates the schema of one version. */
    public abstract static class a_2 {
        public final int a;

        public a_2(int version) {
            a = version;
        }

        /** Creates the tables. */
        public abstract void a(b.t.a.b_2 database);

        /** Validates the tables. */
        public abstract b_2 b(b.t.a.b_2 database);
    }

    /** The result of a validation. */
    public static class b_2 {
        public final boolean a;
        public final String b;

        public b_2(boolean valid, String message) {
            a = valid;
            b = message;
        }
    }

    private final a_2 delegate;

    public j(Context context, String name, a_2 delegate) {
        super(context, name, null, delegate.a);
        this.delegate = delegate;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        delegate.a(new b.t.a.f.a_2(database));
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        throw new IllegalStateException("No migration from version " + oldVersion + " to " + newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase database) {
        b_2 result = delegate.b(new b.t.a.f.a_2(database));
        if (!result.a) throw new IllegalStateException("Schema does not match: " + result.b);
    }
}
