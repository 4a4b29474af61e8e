// Stand-in for the database layer's LiveData query: runs its query off the main thread while it is
// observed, and again after each write that the tracker reports.
package b.r;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class l<T> extends LiveData<T> {
    private static final Executor QUERIES = Executors.newSingleThreadExecutor();
    private final i database;
    private final Callable<T> compute;

    public l(i database, f container, boolean inTransaction, Callable<T> compute, String[] tables) {
        this.database = database;
        this.compute = compute;
    }

    @Override
    protected void onActive() {
        database.e.addObserver(this);
        refresh();
    }

    @Override
    protected void onInactive() {
        database.e.removeObserver(this);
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
