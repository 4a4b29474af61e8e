/*
 * Gives the Robolectric device the alarm tones a phone would have, and lets tests reach the app's
 * database the way the app does. giveAlarmTone and reset prepare the device before an activity is
 * launched. store and stored run their database work on AlarmDatabase.databaseExecutor and block
 * on its futures. idle pumps the main looper so that values posted from that executor reach their
 * observers.
 */
package com.dalnetra.simplealarmclock;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import alarm.clock.app.model.Alarm;
import alarm.storage.AlarmRepository;

import com.dalnetra.simplealarmclock.data.AlarmDatabase;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The device's part that a phone has and Robolectric lacks, and waiting for background work. */
public final class Device {
    public static final Uri TONE = Uri.parse("content://media/internal/audio/media/Morning");
    public static final Uri OTHER_TONE = Uri.parse("content://media/internal/audio/media/Chimes");

    /** A default alarm tone, and a second tone, that play and have titles. */
    public static void giveAlarmTone() {
        Context context = RuntimeEnvironment.getApplication();
        // The create screen takes its default tone from this setting, so a test that clears it
        // gets no default tone.
        Settings.System.putString(context.getContentResolver(), Settings.System.ALARM_ALERT, TONE.toString());
        for (Uri tone : new Uri[] {TONE, OTHER_TONE}) {
            // Without MediaInfo, ShadowMediaPlayer rejects these data sources. Here 1000 is the
            // duration in ms and 0 is the preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, tone), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    /** Runs the main looper until the condition holds, for at most that many 10 ms steps. */
    public static boolean idle(BooleanSupplier condition, int steps) throws InterruptedException {
        for (int step = 0; step < steps; step++) {
            // Each step runs the main-looper tasks that are due, then tests the condition. The
            // sleep gives executor threads time to work, so 300 steps wait about 3 s.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        return false;
    }

    /** A new app: the database that an earlier test opened is forgotten. */
    public static void reset() {
        AlarmDatabase.instance = null;
    }

    /** Stores the alarms as the app does, on its database executor. */
    public static void store(Alarm... alarms) throws Exception {
        AlarmRepository repository = new AlarmRepository(RuntimeEnvironment.getApplication());
        // get() blocks until each insert has run, so later steps see the alarms, and it rethrows
        // an insert's failure.
        for (Alarm alarm : alarms) AlarmDatabase.databaseExecutor.submit(() -> repository.insert(alarm)).get();
    }

    /** The stored alarms, as the repository's LiveData delivers them. */
    public static List<Alarm> stored() throws Exception {
        AtomicReference<List<Alarm>> result = new AtomicReference<>();
        AlarmDatabase.databaseExecutor.submit(() -> { }).get();
        // The cast is needed because Observer takes Object. The observer is never removed.
        new AlarmRepository(RuntimeEnvironment.getApplication()).alarms.observeForever(o -> result.set((List<Alarm>) o));
        // The list arrives through the main looper. If none comes within about 3 s, this returns
        // null.
        idle(() -> result.get() != null, 300);
        return result.get();
    }

    /**
     * Only Monday and Tuesday can be set. Every day argument after tuesday is passed as false.
     */
    public static Alarm alarm(int id, int hour, int minute, String title, boolean started, boolean recurring,
                              boolean monday, boolean tuesday, String tone, boolean vibrate) {
        return new Alarm(id, hour, minute, title, started, recurring, monday, tuesday, false, false, false, false,
                false, tone, vibrate);
    }
}
