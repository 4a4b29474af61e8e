// Stand-in for the fragment library's host of fragments; FragmentActivity.HostCallbacks is the
// activity's host.
package androidx.fragment.app;

/**
 * Empty here, while the library's host holds the context, handler and manager.
 */
public abstract class FragmentHostCallback {
}
