// Stand-in for the fragment library's manager: shows one fragment at a time in a container and
// keeps the fragments that asked to be retained.
package b.k.d;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.HashSet;
import java.util.Set;

public class r {
    public final Set<Fragment> retained = new HashSet<>();
    private final o host;
    private Fragment current;

    public r(o host) {
        this.host = host;
    }

    /** Keeps a retained fragment. */
    public void c(Fragment fragment) {
        retained.add(fragment);
    }

    /** Destroys the fragment shown in the container and shows this one instead. */
    public void replace(ViewGroup container, Fragment fragment) {
        if (current != null) {
            current.L();
            current.t_2 = null;
            current.s_2 = null;
            retained.remove(current);
        }
        container.removeAllViews();
        current = fragment;
        fragment.s_2 = this;
        fragment.t_2 = host;
        fragment.H(null);
        container.addView(fragment.K(LayoutInflater.from(container.getContext()), container, null));
    }
}
