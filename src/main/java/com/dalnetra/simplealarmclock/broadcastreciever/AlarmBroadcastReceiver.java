/*
 * Handles alarm broadcasts. A boot-completed broadcast starts RescheduleAlarmsService and goes no
 * further. Any other broadcast reads an Alarm from a nested bundle and, if it should ring now,
 * hands it to AlarmService. A recurring alarm rings only when the flag for today's weekday is set,
 * while a one-off alarm always starts the service. startAlarmService packs the alarm under the
 * same two string-resource keys that onReceive reads, so sender and receiver share one bundle
 * layout.
 */
package com.dalnetra.simplealarmclock.broadcastreciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import alarm.clock.app.model.Alarm;

import com.dalnetra.simplealarmclock.R;
import com.dalnetra.simplealarmclock.service.AlarmService;
import com.dalnetra.simplealarmclock.service.RescheduleAlarmsService;

import java.util.Calendar;

public class AlarmBroadcastReceiver extends BroadcastReceiver {

    /**
     * Holds the alarm read from the latest broadcast. It is assigned only when the intent carries
     * the outer bundle, so otherwise it keeps its earlier value.
     */
    public Alarm alarm;

    @Override
    public void onReceive(Context context, Intent intent) {

        if ( Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) ) {
            Toast.makeText(context, "Alarm Reboot", Toast.LENGTH_SHORT).show();

            Intent rescheduleAlarmsService = new Intent(context, RescheduleAlarmsService.class);
            // From API 26 (O) a service started from the background must be started as a
            // foreground service, so the plain start call is used only on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(rescheduleAlarmsService);
            } else {
                context.startService(rescheduleAlarmsService);
            }
            // Returning here keeps a boot broadcast out of the alarm handling below.
            return;
        }

        // With no outer bundle, alarm is left untouched, so on a new receiver it stays null: only
        // the toast is shown and no service starts.
        Bundle bundle = intent.getBundleExtra(context.getString(R.string.bundle_alarm_obj));
        if (bundle != null) {
            alarm = (Alarm) bundle.getSerializable(context.getString(R.string.arg_alarm_obj));
        }

        Toast.makeText(context, "Alarm Received", Toast.LENGTH_SHORT).show();

        if (alarm != null) {
            if (alarm.isRecurring()) {

                boolean ringsToday = false;

                /*
                From Calendar, get the day of week (eg. mon, tue, etc.) and start the AlarmService if day is true in
                alarm obj.
                 */

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(System.currentTimeMillis());
                // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), and each case tests the
                // matching flag. Example: on a Wednesday with isWednesday false, ringsToday stays
                // false and the method returns before starting the service.
                switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                    case Calendar.SUNDAY:
                        if (alarm.isSunday()) ringsToday = true;
                        break;
                    case Calendar.MONDAY:
                        if (alarm.isMonday()) ringsToday = true;
                        break;
                    case Calendar.TUESDAY:
                        if (alarm.isTuesday()) ringsToday = true;
                        break;
                    case Calendar.WEDNESDAY:
                        if (alarm.isWednesday()) ringsToday = true;
                        break;
                    case Calendar.THURSDAY:
                        if (alarm.isThursday()) ringsToday = true;
                        break;
                    case Calendar.FRIDAY:
                        if (alarm.isFriday()) ringsToday = true;
                        break;
                    case Calendar.SATURDAY:
                        if (alarm.isSaturday()) ringsToday = true;
                        break;
                }

                if (!ringsToday) return;
            }

            // Reached for a one-off alarm, or for a recurring alarm whose flag for today is set.
            startAlarmService(context, alarm);
        }
    }

    public final void startAlarmService(Context context, Alarm alarmToStart) {
        Intent intent = new Intent(context, AlarmService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(context.getString(R.string.arg_alarm_obj), alarmToStart);
        intent.putExtra(context.getString(R.string.bundle_alarm_obj), bundle);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
