// Stand-in for the database layer's open database over android.database.sqlite.
package b.t.a.f;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class a_2 implements b.t.a.b_2 {
    public final SQLiteDatabase b;

    public a_2(SQLiteDatabase database) {
        b = database;
    }

    public Cursor b(b.t.a.a_2 query) {
        return b.rawQuery(query.sql, null);
    }
}
