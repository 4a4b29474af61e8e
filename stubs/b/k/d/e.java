// Stand-in for the fragment library's FragmentActivity: hosts the fragment manager and hands the
// results of activities that fragments started back to those fragments.
package b.k.d;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

public class e extends Activity {
    /** The host that fragments of this activity hold. */
    public static class a_2 extends o {
        public final e this$0;

        public a_2(e activity) {
            this$0 = activity;
        }
    }

    /** An activity is being started for a fragment. */
    public boolean m;
    private final r fragments = new r(new a_2(this));
    private final SparseArray<Fragment> requests = new SparseArray<>();
    private int nextRequest;

    public r getSupportFragmentManager() {
        return fragments;
    }

    /** Gives the fragment a request index, under which its result comes back. */
    public int l(Fragment fragment) {
        requests.put(nextRequest, fragment);
        return nextRequest++;
    }

    /** Rejects a request code that does not fit in 16 bits. */
    public static void m(int requestCode) {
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
        fragment.C(requestCode & 0xffff, resultCode, data);
    }
}
