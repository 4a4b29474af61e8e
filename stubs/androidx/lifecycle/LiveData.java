// Stand-in for the lifecycle library's LiveData: holds a value and hands each new one to its
// observers on the main thread. An observer of a fragment is dropped once the fragment is removed.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class LiveData<T> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Observer, Fragment> observers = new LinkedHashMap<>();
    private T value;
    private boolean set;

    /** Observes while the owner is added; a null owner observes until removed. */
    public void observe(Fragment owner, Observer observer) {
        observers.put(observer, owner);
        // A first observer only triggers onActive and is not given a value already set, while the
        // library hands the current value to every new active observer.
        if (observers.size() == 1) {
            onActive();
        } else if (set) {
            main.post(() -> {
                if (observers.containsKey(observer)) observer.onChanged(value);
            });
        }
    }

    public void observeForever(Observer observer) {
        observe(null, observer);
    }

    public void removeObserver(Observer observer) {
        if (observers.remove(observer) != null && observers.isEmpty()) onInactive();
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }

    protected void postValue(T newValue) {
        main.post(() -> setValue(newValue));
    }

    protected void setValue(T newValue) {
        value = newValue;
        set = true;
        for (Map.Entry<Observer, Fragment> entry : new ArrayList<>(observers.entrySet())) {
            if (entry.getValue() != null && !entry.getValue().isAdded()) {
                removeObserver(entry.getKey());
            } else if (observers.containsKey(entry.getKey())) {
                entry.getKey().onChanged(newValue);
            }
        }
    }
}
