/*
 * Goes to the foreground, then waits for the first list the repository's LiveData delivers. It
 * schedules the started alarms in that list, leaves the others unscheduled, and stops itself.
 */
package com.dalnetra.simplealarmclock.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import alarm.clock.app.model.Alarm;
import alarm.storage.AlarmRepository;

import java.util.List;

/**
 * Started after boot: schedules each started alarm again, since the device forgot them, then stops.
 */
public class RescheduleAlarmsService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AlarmService.startForeground(this, "Rescheduling alarms");
        LiveData<List<Alarm>> alarms = new AlarmRepository(getApplication()).alarms;
        alarms.observeForever(new Observer() {
            @Override
            public void onChanged(Object o) {
                // Removing the observer at the first delivery keeps later writes to the table from
                // scheduling everything again while the service is alive.
                alarms.removeObserver(this);
                for (Object alarm : (List) o) {
                    if (((Alarm) alarm).isStarted()) ((Alarm) alarm).schedule(RescheduleAlarmsService.this);
                }
                stopSelf();
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
