// Stand-in for Room's EntityInsertionAdapter: an insert statement that binds one entity.
package androidx.room;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

/**
 * Has no insert methods here, only bind.
 */
public abstract class EntityInsertionAdapter<T> extends SharedSQLiteStatement {
    public EntityInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    public abstract void bind(FrameworkSQLiteStatement statement, T entity);
}
