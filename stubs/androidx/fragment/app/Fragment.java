// Stand-in for the fragment library's Fragment.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public boolean mRetainInstance;
    /** Retain asked while no manager held the fragment. */
    public boolean mRetainInstanceChangedWhileDetached;
    /** The super call was made. */
    public boolean mCalled;
    /** The manager that shows this fragment. */
    public FragmentManager mFragmentManager;
    public Bundle mArguments;
    /** The host, while the fragment is added. */
    public FragmentHostCallback mHost;

    public void onCreate(Bundle savedInstanceState) {
        mCalled = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onDestroyView() {
        mCalled = true;
    }

    /** A result of an activity that this fragment started. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The host's context, null when not added. */
    public Context getContext() {
        return mHost == null ? null : ((FragmentActivity.HostCallbacks) mHost).mActivity;
    }

    public String getString(int resId) {
        // When the fragment is not added, this throws NullPointerException here, where the library
        // throws IllegalStateException.
        return getContext().getString(resId);
    }

    public boolean isAdded() {
        return mHost != null;
    }
}
