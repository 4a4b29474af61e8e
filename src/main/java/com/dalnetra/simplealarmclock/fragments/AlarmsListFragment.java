/*
 * Shows the stored alarms in a vertical list, with a button that leads to the create screen.
 * onCreate builds the adapter once and feeds it each new list from the view model's LiveData.
 * onCreateView, which may run many times, binds the views, attaches that same adapter to the new
 * RecyclerView and wires the add button.
 */
package com.dalnetra.simplealarmclock.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import alarm.clock.app.adapter.AlarmsListAdapter;
import alarm.clock.app.databinding.AlarmsListFragmentBinding;
import alarm.clock.app.listener.AlarmItemListener;
import alarm.clock.app.viewmodel.AlarmsListViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalnetra.simplealarmclock.R;

import java.util.List;

public class AlarmsListFragment extends Fragment implements AlarmItemListener {

    public AlarmsListAdapter adapter;
    public AlarmsListViewModel viewModel;
    public AlarmsListFragmentBinding binding;

    public RecyclerView recyclerView;
    public FloatingActionButton addAlarmButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new AlarmsListAdapter(this);
        viewModel = new ViewModelProvider(this).get(AlarmsListViewModel.class);

        // Refresh the list whenever the stored alarms change
        viewModel.alarmsLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                List alarms = (List) o;
                // A null list is ignored, so the rows keep the previous alarms. The notify call
                // reports one whole-data change, so every visible row is rebound.
                if (alarms != null) {
                    adapter.alarms = alarms;
                    adapter.mObservable.notifyChanged();
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_alarms_list, container, false);
        // missingId always holds the ID being looked up, so the exception at the end names the
        // first missing view.
        int missingId = R.id.fragment_listalarms_addAlarm;
        // The binding is built only if all three views are found; the first null lookup skips
        // straight to the exception at the end.
        FloatingActionButton fab = root.findViewById(R.id.fragment_listalarms_addAlarm);
        if (fab != null) {
            missingId = R.id.fragment_listalarms_myAlarms;
            TextView myAlarms = root.findViewById(R.id.fragment_listalarms_myAlarms);
            if (myAlarms != null) {
                missingId = R.id.fragment_listalarms_recylerView;
                RecyclerView alarmsList = root.findViewById(R.id.fragment_listalarms_recylerView);
                if (alarmsList != null) {
                    binding = new AlarmsListFragmentBinding((LinearLayout) root, fab, myAlarms, alarmsList);

                    LinearLayout rootView = binding.rootView;
                    recyclerView = binding.fragmentListalarmsRecylerView;
                    // Rows are stacked top to bottom; false means the layout is not reversed.
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    // The adapter made in onCreate is reattached here, so a recreated view at once
                    // shows the latest list the adapter already holds.
                    recyclerView.setAdapter(adapter);
                    addAlarmButton = binding.fragmentListalarmsAddAlarm;
                    addAlarmButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // No arguments are passed, so CreateAlarmFragment finds no alarm and
                            // runs in create mode, inserting a new alarm on save.
                            Navigation.findNavController(v).navigate(R.id.action_alarmsListFragment_to_createAlarmFragment, null);
                        }
                    });
                    return rootView;
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
