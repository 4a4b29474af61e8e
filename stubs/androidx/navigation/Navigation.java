// Stand-in for the navigation library's Navigation: finds the controller of a view.
package androidx.navigation;

import android.view.View;
import android.view.ViewParent;

public class Navigation {
    /** The navigation controller of the container that holds this view. */
    public static NavController findNavController(View view) {
        for (View v = view; v != null; ) {
            // Reads the plain view tag, where the library uses a keyed tag.
            if (v.getTag() instanceof NavController) return (NavController) v.getTag();
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }
}
