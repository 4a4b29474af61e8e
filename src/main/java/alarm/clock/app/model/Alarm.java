/*
 * Holds one alarm's settings as immutable values and can hand itself to the system alarm service.
 * Callers change an alarm by building a new one with the same id. schedule puts this object,
 * serialized, into the broadcast, so the receiver and AlarmService see exactly these values when
 * it fires. The repository test counts fifteen table columns, one for each field here.
 */
package alarm.clock.app.model;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalnetra.simplealarmclock.R;
import com.dalnetra.simplealarmclock.broadcastreciever.AlarmBroadcastReceiver;

import java.io.Serializable;
import java.util.Calendar;

/**
 * One alarm as stored in alarm_table. It travels in Bundles, so it is Serializable.
 */
public class Alarm implements Serializable {
    /**
     * The id keys both the stored row and the PendingIntent request code, so two alarms with the
     * same id overwrite each other in both places.
     */
    private final int alarmId;
    private final int hour;
    private final int minute;
    private final String title;
    private final boolean started;
    private final boolean recurring;
    private final boolean monday;
    private final boolean tuesday;
    private final boolean wednesday;
    private final boolean thursday;
    private final boolean friday;
    private final boolean saturday;
    private final boolean sunday;
    /**
     * A null tone means a silent alarm: AlarmService then plays nothing and only shows its
     * notification and, if asked, vibrates.
     */
    private final String tone;
    private final boolean vibrate;

    public Alarm(int alarmId, int hour, int minute, String title, boolean started, boolean recurring,
                 boolean monday, boolean tuesday, boolean wednesday, boolean thursday, boolean friday,
                 boolean saturday, boolean sunday, String tone, boolean vibrate) {
        this.alarmId = alarmId;
        this.hour = hour;
        this.minute = minute;
        this.title = title;
        this.started = started;
        this.recurring = recurring;
        this.monday = monday;
        this.tuesday = tuesday;
        this.wednesday = wednesday;
        this.thursday = thursday;
        this.friday = friday;
        this.saturday = saturday;
        this.sunday = sunday;
        this.tone = tone;
        this.vibrate = vibrate;
    }

    /**
     * Sets the AlarmManager alarm at the next hour:minute, today if still ahead, else tomorrow. Its
     * broadcast carries this alarm nested as AlarmBroadcastReceiver reads it. A recurring alarm
     * repeats daily; the receiver skips the days that are not selected. The request code is the
     * alarm id, so scheduling an alarm again replaces its earlier broadcast.
     */
    public void schedule(Context context) {
        Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(context.getString(R.string.arg_alarm_obj), this);
        // The alarm goes into a Bundle nested under bundle_alarm_obj rather than directly into the
        // intent, and AlarmService reads it back with the same two keys, so the keys must change
        // together.
        intent.putExtra(context.getString(R.string.bundle_alarm_obj), bundle);
        // FLAG_UPDATE_CURRENT makes a second call for the same id swap in this object's extras
        // instead of keeping the old ones; FLAG_IMMUTABLE stops a sender from filling in changes
        // to the intent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds are cleared so the trigger falls exactly on the minute.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Using <= treats the current minute as already past. At 07:30:20 an alarm for 07:30 gives
        // 07:30:00 today, which is behind now, so it moves to 07:30 tomorrow; at 07:29 it stays
        // today.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (recurring) {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }

    public int getAlarmId() {
        return alarmId;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public String getTitle() {
        return title;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isRecurring() {
        return recurring;
    }

    public boolean isMonday() {
        return monday;
    }

    public boolean isTuesday() {
        return tuesday;
    }

    public boolean isWednesday() {
        return wednesday;
    }

    public boolean isThursday() {
        return thursday;
    }

    public boolean isFriday() {
        return friday;
    }

    public boolean isSaturday() {
        return saturday;
    }

    public boolean isSunday() {
        return sunday;
    }

    public String getTone() {
        return tone;
    }

    public boolean isVibrate() {
        return vibrate;
    }
}
