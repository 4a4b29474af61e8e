// Stand-in for the fragment library's Fragment, with the short member names the app calls.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.k.d.e;
import b.k.d.o;
import b.k.d.r;

public class Fragment {
    /** Retain instance. */
    public boolean B;
    /** Retain asked while no manager held the fragment. */
    public boolean C;
    /** The super call was made. */
    public boolean E;
    /** The manager that shows this fragment. */
    public r s_2;
    /** The arguments. */
    public Bundle g_2;
    /** The host, while the fragment is added. */
    public o t_2;

    /** Created. */
    public void H(Bundle savedInstanceState) {
        E = true;
    }

    /** Builds the fragment's view. */
    public View K(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** The view is destroyed. */
    public void L() {
        E = true;
    }

    /** A result of an activity that this fragment started. */
    public void C(int requestCode, int resultCode, Intent data) {
    }

    /** The host's context, null when not added. */
    public Context l() {
        return t_2 == null ? null : ((e.a_2) t_2).this$0;
    }

    public String v(int resId) {
        return l().getString(resId);
    }

    public boolean isAdded() {
        return t_2 != null;
    }
}
