// Stand-in for SQLCipher's SupportOpenHelperFactory (sqlcipher-android's native library can't load on a
// JVM): Room's framework SQLite helper, with the key checked and marked as SQLiteDatabase (stand-in) does.
// It cannot encrypt at rest.
package net.zetetic.database.sqlcipher;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public final class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] password;

    public SupportOpenHelperFactory(byte[] password) {
        this.password = password;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        SupportSQLiteOpenHelper.Callback callback = configuration.callback;
        return new FrameworkSQLiteOpenHelperFactory().create(new SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, new SupportSQLiteOpenHelper.Callback(callback.version) {
            @Override
            public void onConfigure(SupportSQLiteDatabase db) {
                SQLiteDatabase.applyKey(db.getPath(), longFor(db, "PRAGMA application_id"), longFor(db, SQLiteDatabase.OWN_OBJECTS), password, db::execSQL);
                callback.onConfigure(db);
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                callback.onCreate(db);
            }

            @Override
            public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(db, oldVersion, newVersion);
            }

            @Override
            public void onDowngrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onDowngrade(db, oldVersion, newVersion);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                callback.onOpen(db);
            }

            @Override
            public void onCorruption(SupportSQLiteDatabase db) {
                callback.onCorruption(db);
            }
        }, configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery));
    }

    private static long longFor(SupportSQLiteDatabase db, String sql) {
        try (Cursor cursor = db.query(sql)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }
}
