package alarm.storage;

/**
 * Main Interface for Alarm Database
 */
public interface AlarmDao {
}
