// Stand-in for the database layer's invalidation tracker: knows the tables and tells the LiveData
// queries that watch them to run again after a write.
package b.r;

import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class g {
    /** Table name (lower case) to id. */
    public final HashMap<String, Integer> a = new HashMap<>();
    public final f i;
    private final Set<l<?>> observers = ConcurrentHashMap.newKeySet();

    public g(i database, String... tables) {
        for (int id = 0; id < tables.length; id++) a.put(tables[id].toLowerCase(Locale.US), id);
        i = new f(database);
    }

    /** The tables behind these names; this layer has no views, so the names themselves. */
    public String[] d(String[] names) {
        return names;
    }

    void addObserver(l<?> query) {
        observers.add(query);
    }

    void removeObserver(l<?> query) {
        observers.remove(query);
    }

    /** A write finished: every watching query runs again. */
    void refreshVersionsAsync() {
        for (l<?> query : observers) query.refresh();
    }
}
