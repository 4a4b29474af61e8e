/*
 * Runs while an alarm rings. onStartCommand unpacks the Alarm from the nested Bundle with the keys
 * Alarm.schedule writes and goes to the foreground first. It then starts a looping MediaPlayer and
 * a repeating vibration and keeps both in fields, and onDestroy stops whichever of them exist.
 * RescheduleAlarmsService also calls the static startForeground, so both services use one channel
 * and notification id.
 */
package com.dalnetra.simplealarmclock.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;

import alarm.clock.app.model.Alarm;

import com.dalnetra.simplealarmclock.R;

import java.io.IOException;

/**
 * Rings the alarm that AlarmBroadcastReceiver nests in its intent: plays its tone if it has one,
 * vibrates when it asks to, and shows a foreground notification with its title. Destroying the
 * service stops both.
 */
public class AlarmService extends Service {
    static final String CHANNEL_ID = "alarm_service_channel";

    public MediaPlayer mediaPlayer;
    public Vibrator vibrator;

    /** Starts this service in the foreground with a notification of that title. */
    static void startForeground(Service service, String title) {
        NotificationManager manager = service.getSystemService(NotificationManager.class);
        // Creating the channel on every start does not duplicate it, because creating a channel
        // that already exists only updates it.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Alarms", NotificationManager.IMPORTANCE_HIGH));
        Notification notification = new Notification.Builder(service, CHANNEL_ID)
                .setContentTitle(title)
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .build();
        service.startForeground(1, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle bundle = intent.getBundleExtra(getString(R.string.bundle_alarm_obj));
        Alarm alarm = (Alarm) bundle.getSerializable(getString(R.string.arg_alarm_obj));
        startForeground(this, alarm.getTitle());

        // A silent alarm (no tone) only shows its notification and vibrates.
        if (alarm.getTone() != null) {
            mediaPlayer = new MediaPlayer();
            // USAGE_ALARM is set before the data source is prepared so the tone plays as an alarm
            // sound; looping keeps it ringing until onDestroy stops it.
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build());
            mediaPlayer.setLooping(true);
            try {
                mediaPlayer.setDataSource(this, Uri.parse(alarm.getTone()));
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                // A tone that cannot be opened becomes an unchecked exception thrown out of
                // onStartCommand, so the vibration below is never reached.
                throw new IllegalStateException("Cannot play " + alarm.getTone(), e);
            }
        }

        if (alarm.isVibrate()) {
            vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Timings alternate off and on: start at once, vibrate for 1000 ms, pause for 1000 ms,
            // and repeat index 0 loops the whole pattern until cancel.
            vibrator.vibrate(VibrationEffect.createWaveform(new long[] {0, 1000, 1000}, 0));
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Either field stays null when the alarm was silent or did not vibrate, hence the checks.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        if (vibrator != null) vibrator.cancel();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
