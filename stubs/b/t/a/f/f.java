// Stand-in for the database layer's compiled statement over android.database.sqlite.
package b.t.a.f;

import android.database.sqlite.SQLiteStatement;

public class f {
    /** The statement, to bind values. */
    public final SQLiteStatement b;
    /** The same statement, to run it. */
    public final SQLiteStatement c;

    public f(SQLiteStatement statement) {
        b = statement;
        c = statement;
    }

    /** Runs an UPDATE or DELETE; the number of rows changed. */
    public int a() {
        return c.executeUpdateDelete();
    }
}
