// Stand-in for the fragment library's manager: shows one fragment at a time in a container and
// keeps the fragments that asked to be retained.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

public class FragmentManager {
    public final Set<Fragment> retained = new HashSet<>();
    private final FragmentHostCallback host;
    private Fragment current;

    public FragmentManager(FragmentHostCallback host) {
        this.host = host;
    }

    /** Keeps a retained fragment. */
    public void addRetainedFragment(Fragment fragment) {
        retained.add(fragment);
    }

    /** Destroys the fragment shown in the container and shows this one instead. */
    public void replace(ViewGroup container, Fragment fragment) {
        if (current != null) {
            current.onDestroyView();
            current.mHost = null;
            current.mFragmentManager = null;
            retained.remove(current);
        }
        container.removeAllViews();
        current = fragment;
        fragment.mFragmentManager = this;
        fragment.mHost = host;
        fragment.onCreate(null);
        container.addView(fragment.onCreateView(LayoutInflater.from(container.getContext()), container, null));
    }
}
