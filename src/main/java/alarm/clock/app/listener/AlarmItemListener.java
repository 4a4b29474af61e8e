package alarm.clock.app.listener;

/**
 * Marks the screen that lists alarms; AlarmsListAdapter is made for it.
 */
public interface AlarmItemListener {
}
