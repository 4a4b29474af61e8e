/*
 * Checks AlarmRepository against a real SQLite file under Robolectric. The tests cover creating
 * alarm_table, refusing a table with other columns, replacing on a repeated id, updating and
 * deleting. They also check that the list comes in id order on the main thread after every write
 * and that writes made on the main thread are refused. Each test starts from Device.reset, and
 * writes go through the database executor.
 */
package alarm.storage;

import static com.dalnetra.simplealarmclock.Device.alarm;
import static com.dalnetra.simplealarmclock.Device.idle;
import static com.dalnetra.simplealarmclock.Device.stored;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import alarm.clock.app.model.Alarm;

import com.dalnetra.simplealarmclock.Device;
import com.dalnetra.simplealarmclock.data.AlarmDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmRepositoryTest {
    private Application app;
    private AlarmRepository repository;

    @Before
    public void setUp() {
        Device.reset();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Submitting to AlarmDatabase.databaseExecutor and waiting on get() runs the change off the
     * main thread and makes it finish before the next assertion; an exception inside the change
     * comes back wrapped in an ExecutionException.
     */
    private void write(Runnable change) throws Exception {
        AlarmDatabase.databaseExecutor.submit(change).get();
    }

    @Test
    public void firstRepositoryCreatesTheTable() {
        repository = new AlarmRepository(app);
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("alarm_database").getPath(), null, 0);
             Cursor columns = db.rawQuery("PRAGMA table_info(alarm_table)", null)) {
            // Fifteen columns, one for each field of Alarm.
            assertEquals(15, columns.getCount());
        }
    }

    @Test
    public void aTableOfOtherColumnsIsRefused() {
        app.getDatabasePath("alarm_database").getParentFile().mkdirs();
        try (SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("alarm_database"), null)) {
            // The table is made beforehand with only two columns, so the repository meets a schema
            // that differs from its own.
            db.execSQL("CREATE TABLE alarm_table (alarmId INTEGER NOT NULL PRIMARY KEY, hour INTEGER NOT NULL)");
        }
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> new AlarmRepository(app));
        assertTrue(e.getMessage(), e.getMessage().contains("Expected:") && e.getMessage().contains("Found:"));
    }

    @Test
    public void insertReplacesUpdatesAndDeletes() throws Exception {
        repository = new AlarmRepository(app);
        // As the assertions show, Device.alarm takes id, hour, minute, title, started, recurring,
        // Monday, Tuesday, tone and vibrate. Both inserts use id 7, so the second replaces the
        // first and a single row remains.
        write(() -> repository.insert(alarm(7, 6, 30, "Wake", true, false, false, false, "tone", false)));
        write(() -> repository.insert(alarm(7, 7, 0, "Again", true, true, true, false, null, true)));
        List<Alarm> all = stored();
        assertEquals(1, all.size());
        assertEquals("Again", all.get(0).getTitle());
        assertEquals(7, all.get(0).getHour());
        assertTrue(all.get(0).isRecurring() && all.get(0).isMonday() && all.get(0).isVibrate());
        assertNull(all.get(0).getTone());

        write(() -> repository.update(alarm(7, 8, 15, "Changed", false, false, false, true, "tone", false)));
        Alarm updated = stored().get(0);
        assertEquals("Changed", updated.getTitle());
        assertEquals(8, updated.getHour());
        assertFalse(updated.isStarted());
        assertTrue(updated.isTuesday());

        // Deleting id 99, which was never stored, must pass without effect before the real delete.
        write(() -> repository.deleteById(99));
        write(() -> repository.deleteById(7));
        assertTrue(stored().isEmpty());
    }

    @Test
    public void alarmsAreDeliveredInIdOrderOnTheMainThreadAfterEachWrite() throws Exception {
        repository = new AlarmRepository(app);
        List<List<Integer>> deliveries = new ArrayList<>();
        repository.alarms.observeForever(o -> {
            assertTrue(Looper.getMainLooper().isCurrentThread());
            List<Integer> ids = new ArrayList<>();
            for (Object alarm : (List) o) ids.add(((Alarm) alarm).getAlarmId());
            deliveries.add(ids);
        });
        // The first delivery comes with no write and carries an empty list. Each later write adds
        // exactly one delivery, which is why the expected count rises by one each time.
        idle(() -> deliveries.size() == 1, 300);
        write(() -> repository.insert(alarm(5, 6, 0, "b", true, false, false, false, "t", false)));
        idle(() -> deliveries.size() == 2, 300);
        write(() -> repository.insert(alarm(2, 6, 0, "a", true, false, false, false, "t", false)));
        idle(() -> deliveries.size() == 3, 300);
        write(() -> repository.deleteById(5));
        idle(() -> deliveries.size() == 4, 300);
        // Id 2 was inserted after id 5 yet comes first, so the list is ordered by id, not by
        // insertion.
        assertEquals("[[], [5], [2, 5], [2]]", deliveries.toString());
    }

    @Test
    public void aWriteOnTheMainThreadIsRefused() {
        repository = new AlarmRepository(app);
        // Called directly rather than through write, so it runs on the test's main thread.
        assertThrows(IllegalStateException.class,
                () -> repository.insert(alarm(1, 6, 0, "a", true, false, false, false, "t", false)));
    }
}
