// Stand-in for SQLCipher's SQLiteDatabase (sqlcipher-android's native library can't load on a JVM), over
// the framework's SQLite. It cannot encrypt at rest: a keyed file is plain SQLite marked with its key's
// hash in PRAGMA application_id, so a wrong key, a key on a plain file or no key on a keyed file fails
// to open as SQLCipher would ("file is not a database").
package net.zetetic.database.sqlcipher;

import android.database.DatabaseErrorHandler;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteException;
import java.util.Arrays;

public final class SQLiteDatabase {
    public static final int OPEN_READWRITE = android.database.sqlite.SQLiteDatabase.OPEN_READWRITE;
    public static final int CREATE_IF_NECESSARY = android.database.sqlite.SQLiteDatabase.CREATE_IF_NECESSARY;

    /**
     * The file's own tables, indexes and views: the framework writes its android_metadata table (and
     * the WAL header) into a new file before the key is checked, so its page count is never 0.
     */
    static final String OWN_OBJECTS = "SELECT count(*) FROM sqlite_master WHERE name != 'android_metadata'";

    private final android.database.sqlite.SQLiteDatabase db;

    private SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    public static SQLiteDatabase openDatabase(String path, byte[] password, android.database.sqlite.SQLiteDatabase.CursorFactory factory, int flags, DatabaseErrorHandler errorHandler) {
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(path, factory, flags, errorHandler);
        try {
            applyKey(db.getPath(), DatabaseUtils.longForQuery(db, "PRAGMA application_id", null), DatabaseUtils.longForQuery(db, OWN_OBJECTS, null), password, db::execSQL);
        } catch (RuntimeException e) {
            db.close();
            throw e;
        }
        return new SQLiteDatabase(db);
    }

    /** Marks a file without objects of its own with the key, or fails when the file's mark is not this key's. */
    static void applyKey(String path, long mark, long ownObjects, byte[] password, java.util.function.Consumer<String> execSql) {
        int expected = password == null || password.length == 0 ? 0 : (Arrays.hashCode(password) == 0 ? 1 : Arrays.hashCode(password));
        if (mark == expected) {
            return;
        }
        if (ownObjects == 0) {
            execSql.accept("PRAGMA application_id = " + expected);
            return;
        }
        throw new SQLiteException("file is not a database: " + path);
    }

    public void close() {
        db.close();
    }
}
