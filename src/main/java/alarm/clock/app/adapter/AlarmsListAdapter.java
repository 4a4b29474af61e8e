/*
 * Shows the alarms held in the public alarms list as rows of item_alarm, each with its time, title
 * and selected weekdays in the three views its holder finds once. Whoever owns the adapter fills
 * or replaces that list, and getItemCount and onBindViewHolder read it by position, so it must
 * hold the rows the RecyclerView was last told about. A tap hands the bound Alarm to the
 * navigation action as a serialized argument.
 */
package alarm.clock.app.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import a.a.a.a.a_2;

import alarm.clock.app.listener.AlarmItemListener;
import alarm.clock.app.model.Alarm;

import com.dalnetra.simplealarmclock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row per alarm: its time, its title and, when it recurs, its days. Tapping a row opens the
 * create screen in edit mode for that alarm.
 */
public class AlarmsListAdapter extends RecyclerView.Adapter<AlarmsListAdapter.AlarmViewHolder> {

    public List<Alarm> alarms = new ArrayList<>();
    public final AlarmItemListener listener;

    public AlarmsListAdapter(AlarmItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return alarms.size();
    }

    @Override
    public AlarmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the row itself; the
        // parent is still passed so the row's layout params apply.
        return new AlarmViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alarm, parent, false));
    }

    @Override
    public void onBindViewHolder(AlarmViewHolder holder, int position) {
        Alarm alarm = alarms.get(position);
        holder.time.setText(a_2.A(alarm.getHour(), alarm.getMinute()));
        holder.title.setText(alarm.getTitle());
        // The empty text for a one-time alarm matters because holders are reused: without it a row
        // could keep the days of a recurring alarm bound to it earlier.
        holder.days.setText(alarm.isRecurring() ? days(alarm) : "");
        holder.itemView.setOnClickListener(v -> {
            Bundle args = new Bundle();
            args.putSerializable(v.getContext().getString(R.string.arg_alarm_obj), alarm);
            Navigation.findNavController(v).navigate(R.id.action_alarmsListFragment_to_createAlarmFragment, args);
        });
    }

    private static String days(Alarm alarm) {
        boolean[] selected = {alarm.isMonday(), alarm.isTuesday(), alarm.isWednesday(), alarm.isThursday(),
                alarm.isFriday(), alarm.isSaturday(), alarm.isSunday()};
        String[] names = {"Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun"};
        StringBuilder text = new StringBuilder();
        for (int day = 0; day < names.length; day++) {
            // Days are joined in Monday-to-Sunday order with a space only between names, so
            // Monday, Wednesday and Sunday give "Mon Wed Sun", and no selected day gives an empty
            // string.
            if (selected[day]) text.append(text.length() == 0 ? "" : " ").append(names[day]);
        }
        return text.toString();
    }

    public static class AlarmViewHolder extends RecyclerView.ViewHolder {
        final TextView time;
        final TextView title;
        final TextView days;

        AlarmViewHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.item_alarm_time);
            title = itemView.findViewById(R.id.item_alarm_title);
            days = itemView.findViewById(R.id.item_alarm_days);
        }
    }
}
