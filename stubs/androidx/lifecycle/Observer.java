// Stand-in for the lifecycle library's Observer.
package androidx.lifecycle;

public interface Observer {
    /**
     * Not generic here, unlike the library's Observer<T>.
     */
    void onChanged(Object value);
}
