// Stand-in for Room's SharedSQLiteStatement: one compiled statement that callers take in turn; a
// caller that finds it taken gets a statement of its own.
package androidx.room;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    /** The shared statement is taken. */
    public final AtomicBoolean mLock = new AtomicBoolean(false);
    public volatile FrameworkSQLiteStatement mStmt;
    private final RoomDatabase database;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    /** Takes the shared statement, or a new one when it is taken. */
    public FrameworkSQLiteStatement acquire() {
        if (!mLock.compareAndSet(false, true)) return compile();
        if (mStmt == null) mStmt = compile();
        return mStmt;
    }

    /** Gives back a statement that acquire() returned. */
    public void release(FrameworkSQLiteStatement statement) {
        if (statement == mStmt) mLock.set(false);
    }

    private FrameworkSQLiteStatement compile() {
        // Compiles straight on the platform database, skipping the thread checks that Room's
        // RoomDatabase.compileStatement makes.
        return new FrameworkSQLiteStatement(((FrameworkSQLiteDatabase) database.mDatabase).mDelegate.compileStatement(createQuery()));
    }
}
