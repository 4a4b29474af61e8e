// Stand-in for the database layer's pooled query: its SQL, argument count and pool key.
package b.r;

import java.util.TreeMap;

public class k {
    /** Pooled queries by capacity. */
    public static final TreeMap<Integer, k> j = new TreeMap<>();
    public String b;
    public int i;
    public final int h;

    public k(int capacity) {
        h = capacity;
    }
}
