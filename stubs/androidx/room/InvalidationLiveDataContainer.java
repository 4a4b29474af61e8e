// Stand-in for Room's InvalidationLiveDataContainer: holds the LiveData queries of one database.
package androidx.room;

/**
 * Holds only the database here.
 */
public class InvalidationLiveDataContainer {
    public final RoomDatabase mDatabase;

    public InvalidationLiveDataContainer(RoomDatabase database) {
        mDatabase = database;
    }
}
