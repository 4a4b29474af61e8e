/*
 * Follows an alarm from scheduling to ringing under Robolectric. Alarm.schedule leaves one
 * PendingIntent in the shadow AlarmManager, and fire sends it as the system would. Its broadcast
 * starts AlarmService with the alarm nested in a Bundle. ring starts AlarmService directly with
 * the same intent shape to inspect the player, vibrator and notification. The boot test checks
 * that RescheduleAlarmsService puts back only started alarms.
 */
package com.dalnetra.simplealarmclock;

import static com.dalnetra.simplealarmclock.Device.alarm;
import static com.dalnetra.simplealarmclock.Device.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import alarm.clock.app.model.Alarm;

import com.dalnetra.simplealarmclock.service.AlarmService;
import com.dalnetra.simplealarmclock.service.RescheduleAlarmsService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AlarmsRingTest {
    private Application app;
    private ShadowAlarmManager alarmManager;

    @Before
    public void setUp() {
        Device.reset();
        Device.giveAlarmTone();
        app = RuntimeEnvironment.getApplication();
        alarmManager = shadowOf(app.getSystemService(AlarmManager.class));
    }

    /** The alarm for today's weekday (recurring on it, or on another day), at the current minute. */
    private static Alarm recurring(boolean onToday) {
        Calendar now = Calendar.getInstance();
        int day = now.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so day % 7 + 1 is tomorrow: Tuesday 3
        // gives 4, Wednesday, and Saturday 7 wraps to 1, Sunday.
        if (!onToday) day = day % 7 + 1;
        return new Alarm(4, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), "Daily", true, true,
                day == Calendar.MONDAY, day == Calendar.TUESDAY, day == Calendar.WEDNESDAY, day == Calendar.THURSDAY,
                day == Calendar.FRIDAY, day == Calendar.SATURDAY, day == Calendar.SUNDAY, Device.TONE.toString(), false);
    }

    /** Fires the broadcast that the alarm manager holds, as Android would, and the service it starts. */
    private Intent fire() throws Exception {
        // Sending the operation fires the alarm now, without waiting for its trigger time, which
        // for these current-minute alarms is tomorrow.
        alarmManager.peekNextScheduledAlarm().operation.send();
        idle(() -> false, 5);
        // Returns null when the broadcast started no service.
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void scheduleSetsTheNextTimeAndReplacesTheAlarmsEarlierOne() {
        Calendar now = Calendar.getInstance();
        // One hour ahead at minute 0 always falls within the next hour. At 14:20 it is 15:00, 40
        // minutes away; at 23:20 the hour wraps to 0, 00:00 today is past, and schedule moves it
        // to 00:00 tomorrow.
        Alarm ahead = alarm(8, (now.get(Calendar.HOUR_OF_DAY) + 1) % 24, 0, "Soon", true, false, false, false, "t", false);
        ahead.schedule(app);
        ShadowAlarmManager.ScheduledAlarm scheduled = alarmManager.peekNextScheduledAlarm();
        long wait = scheduled.triggerAtTime - System.currentTimeMillis();
        assertTrue(wait > 0 && wait <= 3600_000);
        assertEquals(AlarmManager.RTC_WAKEUP, scheduled.type);

        // Same id 8, at the current minute, recurring. The current minute counts as past, so the
        // trigger is this minute tomorrow: at 14:20:30 it is 23 h 59 min 30 s away. The earlier
        // PendingIntent for id 8 is replaced, leaving one alarm.
        new Alarm(8, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), "Daily", true, true, true, true, true,
                true, true, true, true, "t", false).schedule(app);
        assertEquals(1, alarmManager.getScheduledAlarms().size());
        scheduled = alarmManager.peekNextScheduledAlarm();
        wait = scheduled.triggerAtTime - System.currentTimeMillis();
        assertTrue(wait > 23 * 3600_000L && wait <= 24 * 3600_000L);
        assertEquals(AlarmManager.INTERVAL_DAY, scheduled.interval);
    }

    @Test
    public void aOneTimeAlarmStartsTheServiceWithTheAlarm() throws Exception {
        alarm(5, 6, 0, "Once", true, false, false, false, Device.TONE.toString(), false).schedule(app);
        Intent started = fire();
        assertEquals(new ComponentName(app, AlarmService.class), started.getComponent());
        Bundle bundle = started.getBundleExtra(app.getString(R.string.bundle_alarm_obj));
        assertEquals("Once", ((Alarm) bundle.getSerializable(app.getString(R.string.arg_alarm_obj))).getTitle());
    }

    @Test
    public void aRecurringAlarmRingsOnlyOnItsDays() throws Exception {
        // Both alarms fire today, and the service starts only when today's weekday is among the
        // selected days, so the second fire finds no started service.
        recurring(true).schedule(app);
        assertEquals(new ComponentName(app, AlarmService.class), fire().getComponent());
        recurring(false).schedule(app);
        assertNull(fire());
    }

    /** The ringing service, started as the alarm's broadcast starts it. */
    private ServiceController<AlarmService> ring(Alarm alarm) {
        // Builds the intent the way Alarm.schedule nests it, so onStartCommand reads the alarm
        // with the same two keys.
        Intent intent = new Intent(app, AlarmService.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(app.getString(R.string.arg_alarm_obj), alarm);
        intent.putExtra(app.getString(R.string.bundle_alarm_obj), bundle);
        // create runs before startCommand, as the system would run them, with flags 0 and start id
        // 1.
        return Robolectric.buildService(AlarmService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void theServiceRingsUntilItIsDestroyed() {
        ServiceController<AlarmService> controller = ring(alarm(5, 6, 0, "Wake up", true, false, false, false, Device.TONE.toString(), true));
        AlarmService service = controller.get();

        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(service.mediaPlayer).getState());
        assertEquals(DataSource.toDataSource(app, Device.TONE), shadowOf(service.mediaPlayer).getDataSource());
        assertTrue(shadowOf(service.vibrator).isVibrating());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("Wake up", notification.extras.getString(Notification.EXTRA_TITLE));

        // After destroy, onDestroy has stopped and released the player, so it reports that it is
        // not playing.
        controller.destroy();
        assertFalse(service.mediaPlayer.isPlaying());
    }

    @Test
    public void aSilentAlarmOnlyVibrates() {
        // A null tone skips the player entirely, so its field stays null while vibration still
        // starts.
        AlarmService service = ring(alarm(5, 6, 0, "Quiet", true, false, false, false, null, true)).get();
        assertNull(service.mediaPlayer);
        assertTrue(shadowOf(service.vibrator).isVibrating());
    }

    @Test
    public void afterBootTheStartedAlarmsAreScheduledAgain() throws Exception {
        // Alarm 1 is started and alarm 2 is not, so exactly one alarm, id 1, must come back.
        Device.store(alarm(1, 6, 0, "On", true, false, false, false, "t", false),
                alarm(2, 7, 0, "Off", false, false, false, false, "t", false));
        // setPackage aims the boot broadcast at this app's own receivers.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        idle(() -> false, 5);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(new ComponentName(app, RescheduleAlarmsService.class), started.getComponent());

        // The started intent is only recorded, not run, so the test builds and starts the service
        // from it.
        RescheduleAlarmsService service = Robolectric.buildService(RescheduleAlarmsService.class, started)
                .create().startCommand(0, 1).get();
        // The service stops itself only after the repository's first delivery, which comes later,
        // hence the wait.
        assertTrue(idle(() -> shadowOf(service).isStoppedBySelf(), 300));
        assertEquals(1, alarmManager.getScheduledAlarms().size());
        Intent broadcast = shadowOf(alarmManager.peekNextScheduledAlarm().operation).getSavedIntent();
        Bundle bundle = broadcast.getBundleExtra(app.getString(R.string.bundle_alarm_obj));
        assertEquals(1, ((Alarm) bundle.getSerializable(app.getString(R.string.arg_alarm_obj))).getAlarmId());
    }
}
