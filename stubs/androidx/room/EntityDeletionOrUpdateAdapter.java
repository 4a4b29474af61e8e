// Stand-in for Room's EntityDeletionOrUpdateAdapter: an update statement that binds one entity.
package androidx.room;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

/**
 * Has no handle methods here, only bind.
 */
public abstract class EntityDeletionOrUpdateAdapter<T> extends SharedSQLiteStatement {
    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(FrameworkSQLiteStatement statement, T entity);
}
