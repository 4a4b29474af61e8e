// Stand-in for the library helpers that the app calls under this short name: navigation's
// controller lookup for a view, and the time text.
package a.a.a.a;

import android.view.View;
import android.view.ViewParent;

import androidx.navigation.NavController;

import java.util.Locale;

public class a_2 {
    /** The navigation controller of the container that holds this view. */
    public static NavController w(View view) {
        for (View v = view; v != null; ) {
            if (v.getTag() instanceof NavController) return (NavController) v.getTag();
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }

    /** The time as the screens show it, e.g. 07:05. */
    public static String A(int hour, int minute) {
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }
}
