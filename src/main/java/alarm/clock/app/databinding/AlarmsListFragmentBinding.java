/*
 * Holds direct references to the list screen's views so callers reach them without lookups: the
 * root layout, the add button, a text view and the recycler view. The constructor only stores what
 * it is given and checks nothing, so each field is exactly the view the caller passed.
 */
package alarm.clock.app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The views of fragment_alarms_list.
 */
public final class AlarmsListFragmentBinding {
    public final LinearLayout rootView;
    public final FloatingActionButton fragmentListalarmsAddAlarm;
    public final TextView fragmentListalarmsMyAlarms;
    public final RecyclerView fragmentListalarmsRecylerView;

    public AlarmsListFragmentBinding(LinearLayout rootView, FloatingActionButton fragmentListalarmsAddAlarm,
                                     TextView fragmentListalarmsMyAlarms, RecyclerView fragmentListalarmsRecylerView) {
        this.rootView = rootView;
        this.fragmentListalarmsAddAlarm = fragmentListalarmsAddAlarm;
        this.fragmentListalarmsMyAlarms = fragmentListalarmsMyAlarms;
        this.fragmentListalarmsRecylerView = fragmentListalarmsRecylerView;
    }
}
