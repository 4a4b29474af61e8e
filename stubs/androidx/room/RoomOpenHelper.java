// Stand-in for Room's RoomOpenHelper: creates the tables of a new database and checks the schema
// each time the database is opened.
package androidx.room;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

public class RoomOpenHelper extends SQLiteOpenHelper {
    /** Creates and validates the schema of one version. */
    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        public abstract void createAllTables(SupportSQLiteDatabase database);

        public abstract ValidationResult onValidateSchema(SupportSQLiteDatabase database);
    }

    public static class ValidationResult {
        public final boolean isValid;
        public final String expectedFoundMsg;

        public ValidationResult(boolean isValid, String expectedFoundMsg) {
            this.isValid = isValid;
            this.expectedFoundMsg = expectedFoundMsg;
        }
    }

    private final Delegate delegate;

    public RoomOpenHelper(Context context, String name, Delegate delegate) {
        super(context, name, null, delegate.version);
        this.delegate = delegate;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        delegate.createAllTables(new FrameworkSQLiteDatabase(database));
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Every version change throws in this stub; Room runs the migrations it was given and
        // throws only when none covers the change and destructive fallback is not allowed.
        throw new IllegalStateException("No migration from version " + oldVersion + " to " + newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase database) {
        ValidationResult result = delegate.onValidateSchema(new FrameworkSQLiteDatabase(database));
        if (!result.isValid) throw new IllegalStateException("Schema does not match: " + result.expectedFoundMsg);
    }
}
