// Stand-in for the fragment library's FragmentActivity: hosts the fragment manager and hands the
// results of activities that fragments started back to those fragments.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

public class FragmentActivity extends Activity {
    /** The host that fragments of this activity hold. */
    public static class HostCallbacks extends FragmentHostCallback {
        public final FragmentActivity mActivity;

        public HostCallbacks(FragmentActivity activity) {
            mActivity = activity;
        }
    }

    /** An activity is being started for a fragment. */
    public boolean mStartedActivityFromFragment;
    private final FragmentManager fragments = new FragmentManager(new HostCallbacks(this));
    private final SparseArray<Fragment> requests = new SparseArray<>();
    private int nextRequest;

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    /** Gives the fragment a request index, under which its result comes back. */
    public int allocateRequestIndex(Fragment fragment) {
        // Indices only grow here and are never capped, where the library reuses free indices and
        // throws once too many results are pending.
        requests.put(nextRequest, fragment);
        return nextRequest++;
    }

    /** Rejects a request code that does not fit in 16 bits. */
    public static void checkForValidRequestCode(int requestCode) {
        if ((requestCode & 0xffff0000) != 0) {
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int index = (requestCode >> 16) - 1;
        Fragment fragment = index < 0 ? null : requests.get(index);
        if (fragment == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        requests.remove(index);
        fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
    }
}
