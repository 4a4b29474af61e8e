// Stand-in for Room's CursorUtil: the cursor column lookup.
package androidx.room.util;

import android.database.Cursor;

public class CursorUtil {
    /** The index of a column of the cursor; IllegalArgumentException when it has none. */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        // Unlike Room, no retry with the name in backticks.
        return cursor.getColumnIndexOrThrow(name);
    }
}
