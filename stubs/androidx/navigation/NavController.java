// Stand-in for the navigation library: reads a graph (res/xml) of fragment destinations and their
// actions, shows its start destination in a container, and shows an action's destination on
// navigate().
package androidx.navigation;

import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.xmlpull.v1.XmlPullParser;

public class NavController {
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    private final FragmentActivity activity;
    private final ViewGroup container;
    private final SparseArray<String> destinations = new SparseArray<>();
    private final SparseIntArray actions = new SparseIntArray();

    public NavController(FragmentActivity activity, ViewGroup container, int graph) {
        this.activity = activity;
        this.container = container;
        container.setTag(this);
        int start = 0;
        try (XmlResourceParser parser = activity.getResources().getXml(graph)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                int id = parser.getAttributeResourceValue(ANDROID, "id", 0);
                switch (parser.getName()) {
                    case "navigation":
                        start = parser.getAttributeResourceValue(null, "startDestination", 0);
                        break;
                    case "fragment":
                        destinations.put(id, parser.getAttributeValue(ANDROID, "name"));
                        break;
                    case "action":
                        // Actions from every destination share one table, so any action works from
                        // any screen. The library looks an action up on the current destination
                        // and its parents.
                        actions.put(id, parser.getAttributeResourceValue(null, "destination", 0));
                        break;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read navigation graph", e);
        }
        show(start, null);
    }

    /** Shows the destination of the action, with these arguments. */
    public void navigate(int actionId, Bundle args) {
        int destination = actions.get(actionId);
        // Only action ids are found here, while the library also accepts a destination id and
        // keeps a back stack.
        if (destination == 0) throw new IllegalArgumentException("No action " + actionId);
        show(destination, args);
    }

    private void show(int destination, Bundle args) {
        try {
            Fragment fragment = (Fragment) Class.forName(destinations.get(destination)).getDeclaredConstructor().newInstance();
            fragment.mArguments = args;
            activity.getSupportFragmentManager().replace(container, fragment);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create destination " + destination, e);
        }
    }
}
