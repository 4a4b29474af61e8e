// Stand-in for Room's RoomTrackingLiveData, a LiveData query: runs its query off the main thread
// while it is observed, and again after each write that the tracker reports.
package androidx.room;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RoomTrackingLiveData<T> extends LiveData<T> {
    private static final Executor QUERIES = Executors.newSingleThreadExecutor();
    private final RoomDatabase database;
    private final Callable<T> compute;

    /**
     * The container, inTransaction and tables arguments are ignored here; Room uses them for
     * tracking, transactions and the watched tables.
     */
    public RoomTrackingLiveData(RoomDatabase database, InvalidationLiveDataContainer container, boolean inTransaction,
                                Callable<T> compute, String[] tables) {
        this.database = database;
        this.compute = compute;
    }

    @Override
    protected void onActive() {
        database.mInvalidationTracker.addObserver(this);
        refresh();
    }

    @Override
    protected void onInactive() {
        database.mInvalidationTracker.removeObserver(this);
    }

    void refresh() {
        QUERIES.execute(() -> {
            try {
                postValue(compute.call());
            } catch (Exception e) {
                throw new RuntimeException("Query failed", e);
            }
        });
    }
}
