// Stand-in for Room's InvalidationTracker: knows the tables and tells the LiveData queries that
// watch them to run again after a write.
package androidx.room;

import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class InvalidationTracker {
    /** Table name (lower case) to id. */
    public final HashMap<String, Integer> mTableIdLookup = new HashMap<>();
    public final InvalidationLiveDataContainer mInvalidationLiveDataContainer;
    private final Set<RoomTrackingLiveData<?>> observers = ConcurrentHashMap.newKeySet();

    public InvalidationTracker(RoomDatabase database, String... tables) {
        for (int id = 0; id < tables.length; id++) mTableIdLookup.put(tables[id].toLowerCase(Locale.US), id);
        mInvalidationLiveDataContainer = new InvalidationLiveDataContainer(database);
    }

    /** The tables behind these names; this layer has no views, so the names themselves. */
    public String[] resolveViews(String[] names) {
        return names;
    }

    void addObserver(RoomTrackingLiveData<?> query) {
        observers.add(query);
    }

    void removeObserver(RoomTrackingLiveData<?> query) {
        observers.remove(query);
    }

    /** A write finished: every watching query runs again. */
    void refreshVersionsAsync() {
        // Runs every watching query again at once, on the writer's thread, whatever table changed.
        // The library instead checks which tables changed on a background executor.
        for (RoomTrackingLiveData<?> query : observers) query.refresh();
    }
}
