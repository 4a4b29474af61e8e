// Stand-in for Room's RoomSQLiteQuery: a pooled query with its SQL, argument count and pool key.
package androidx.room;

import java.util.TreeMap;

/**
 * No acquire or release methods, unlike Room.
 */
public class RoomSQLiteQuery {
    /** Pooled queries by capacity. */
    public static final TreeMap<Integer, RoomSQLiteQuery> sQueryPool = new TreeMap<>();
    public String mQuery;
    public int mArgCount;
    public final int mCapacity;

    public RoomSQLiteQuery(int capacity) {
        mCapacity = capacity;
    }
}
