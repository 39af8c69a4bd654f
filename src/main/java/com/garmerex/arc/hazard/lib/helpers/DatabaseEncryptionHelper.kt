package com.garmerex.arc.hazard.lib.helpers

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.Room
import java.io.File
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import unnamed.CrashReporter
import unnamed.EncryptedFileUtils
import unnamed.asResult

/**
 * Helper class to manage encrypted Room database creation and validation.
 */
object DatabaseEncryptionHelper {

    /**
     * Determines whether an existing database file is encrypted by attempting to open it.
     */
    private fun determineDatabaseEncryptionState(
        context: Context,
        databaseName: String,
        passphrase: ByteArray?
    ): DatabaseEncryptionState {
        val dbFile = context.getDatabasePath(databaseName)
        // The SQLCipher native library must be loaded before any SQLiteDatabase call below.
        // Loading the same library again is ignored.
        System.loadLibrary("sqlcipher")

        return when {
            !dbFile.exists() -> DatabaseEncryptionState.DOES_NOT_EXIST

            // Without a passphrase the file is not probed at all, and the builder then opens it
            // unencrypted.
            passphrase == null -> DatabaseEncryptionState.UNKNOWN

            else -> {
                // Try opening with passphrase to check if encrypted
                try {
                    // This succeeds only if the file opens with this key. A plain file or a
                    // different key throws and falls through to the next attempt.
                    val encryptedDB = SQLiteDatabase.openDatabase(
                        dbFile.absolutePath,
                        passphrase,
                        null,
                        SQLiteDatabase.CREATE_IF_NECESSARY,
                        null
                    )
                    encryptedDB.close()
                    DatabaseEncryptionState.ENCRYPTED
                } catch (encryptEx: Exception) {
                    // Fallback to attempt as unencrypted
                    try {
                        // An empty key opens the file as plain SQLite. Unlike the call above,
                        // OPEN_READWRITE never creates a file.
                        val unencryptedDB = SQLiteDatabase.openDatabase(
                            dbFile.absolutePath,
                            ByteArray(0),  // zero length
                            null,
                            SQLiteDatabase.OPEN_READWRITE,
                            null
                        )
                        unencryptedDB.close()
                        DatabaseEncryptionState.UNENCRYPTED
                    } catch (unencryptEx: Exception) {
                        // If both fail, inaccessible
                        CrashReporter.getInstance().log("$databaseName is encrypted but not accessible")
                        // The exception recorded is the one from the keyed attempt, not the plain
                        // one.
                        CrashReporter.getInstance().recordException(encryptEx)

                        // The caller deletes the files in this state, so their contents are lost.
                        DatabaseEncryptionState.ENCRYPTED_INACCESSIBLE
                    }
                }
            }
        }
    }

    /**
     * Removes the database and its side files so that no stale journal or WAL meets a newly
     * created file. A failed delete is ignored.
     */
    private fun deleteDatabaseFiles(databasePath: String) {
        listOf(
            File(databasePath),
            File("$databasePath-shm"),  // WAL shared memory file
            File("$databasePath-wal"),  // Write-ahead log file
            File("$databasePath-journal") // Rollback journal file
        ).forEach { file ->
            if (file.exists()) {
                file.delete()
            }
        }
    }

    private suspend fun <T : RoomDatabase> migrateToEncryptedDatabase(
        databaseName: String,
        context: Context,
        databasePassphraseName: String,
        migrations: (RoomDatabase.Builder<T>) -> RoomDatabase.Builder<T>,
        databaseClass: Class<T>,
        copyData: (suspend (T, T) -> Unit)
    ) = try {
        // "x.db" becomes "x_encrypted.db"; a name without ".db", such as
        // "module-completion-database", becomes "module-completion-database_encrypted.db".
        val encryptedDatabaseName = "${databaseName.substringBeforeLast(".db")}_encrypted.db"

        // getOrThrow turns a passphrase failure into an exception handled by the catch below.
        val passphrase = EncryptedFileUtils.getOrCreatePassphrase(context, databasePassphraseName).asResult<ByteArray>().getOrThrow()
        val encryptedHelperFactory = SupportOpenHelperFactory(passphrase)

        val encryptedDbFile = context.getDatabasePath(encryptedDatabaseName)
        // Any existing encrypted file is removed so the copy starts from an empty database and
        // rows are not duplicated.
        if (encryptedDbFile.exists()) {
            DatabaseEncryptionHelper.deleteDatabaseFiles(encryptedDbFile.absolutePath)
        }

        //  Copy data from unencrypted to encrypted database
        val unencryptedDatabase = migrations(
            Room
                .databaseBuilder(
                    context, databaseClass, databaseName
                )
        )
            .build()

        // The same migrations are applied to both builders so both open at the same schema
        // version.
        val encryptedDatabase = try {
            migrations(
                Room
                    .databaseBuilder(
                        context, databaseClass, encryptedDatabaseName
                    )
                    .openHelperFactory(encryptedHelperFactory)
            )
                .build()
        } catch (buildException: Exception) {
            unencryptedDatabase.close()
            throw buildException
        }

        try {
            copyData(unencryptedDatabase, encryptedDatabase)
        } catch (copyException: Exception) {
            encryptedDatabase.close()
            unencryptedDatabase.close()
            throw copyException
        }

        // Both are closed before their files are deleted or renamed.
        encryptedDatabase.close()
        unencryptedDatabase.close()

        //  Delete unencrypted database file
        val oldDatabaseFile = context.getDatabasePath(databaseName)
        DatabaseEncryptionHelper.deleteDatabaseFiles(oldDatabaseFile.absolutePath)

        //  Rename encrypted database file to the unencrypted database's name
        encryptedDbFile.renameTo(oldDatabaseFile)
    } catch (exception: Exception) {
        val crashReporter = CrashReporter.getInstance()
        crashReporter.log("Failed to encrypt $databaseName")
        crashReporter.recordException(exception)

        // On any failure the unencrypted database files are deleted, so their rows are not kept; a
        // leftover encrypted file is removed at the next run.
        val databasePath = context.getDatabasePath(databaseName)
        DatabaseEncryptionHelper.deleteDatabaseFiles(databasePath.absolutePath)
    }

    /**
     * Builds a RoomDatabase instance with encryption using the given passphrase seed.
     * An existing unencrypted database is migrated, an inaccessible one is deleted.
     * Without a passphrase an unknown database is built unencrypted.
     *
     * @param context The Android context.
     * @param databaseClass The Room database class to create.
     * @param databaseName Name of the database file.
     * @param databasePassphraseName Name of the passphrase to generate or retrieve.
     * @param copyData Copies the rows of the unencrypted database into the encrypted one during migration.
     * @param migrations Lambda for further configuring the database builder.
     * @return A Room database instance.
     */
    suspend fun <T : RoomDatabase> buildEncryptedDatabaseInstance(
        context: Context,
        databaseClass: Class<T>,
        databaseName: String,
        databasePassphraseName: String,
        copyData: suspend (T, T) -> Unit,
        migrations: ((RoomDatabase.Builder<T>) -> RoomDatabase.Builder<T>)
    ): T {
        System.loadLibrary("sqlcipher")

        // A failure to get or create the passphrase yields null instead of throwing.
        val passphrase = EncryptedFileUtils.getOrCreatePassphrase(context, databasePassphraseName).asResult<ByteArray>().getOrNull()

        // Determine the current state of the database file to decide how it has to be handled
        val databaseState = determineDatabaseEncryptionState(context, databaseName, passphrase)

        when (databaseState) {
            // For an unencrypted database, migrate it to an encrypted one
            DatabaseEncryptionState.UNENCRYPTED ->
                migrateToEncryptedDatabase(
                    databaseName,
                    context,
                    databasePassphraseName,
                    migrations,
                    databaseClass,
                    copyData
                )

            // For an inaccessible database, delete the database file
            DatabaseEncryptionState.ENCRYPTED_INACCESSIBLE ->
                deleteDatabaseFiles(context.getDatabasePath(databaseName).absolutePath)

            // Without a passphrase the database is built unencrypted
            DatabaseEncryptionState.UNKNOWN -> {
                // UNKNOWN comes only from a null passphrase, so this always returns a database
                // without the SQLCipher factory.
                if (passphrase == null) {
                    return migrations(
                        Room.databaseBuilder(
                            context.applicationContext,
                            databaseClass,
                            databaseName
                        )
                    ).build()
                }
            }

            // For a non-existent or encrypted database, just let Room handle it
            DatabaseEncryptionState.DOES_NOT_EXIST,
            DatabaseEncryptionState.ENCRYPTED -> {
                // Nothing extra -- just build
            }
        }

        // Every other state reaches this point. After a deletion, the new file is keyed with this
        // passphrase.
        val builder = Room.databaseBuilder(
            context.applicationContext,
            databaseClass,
            databaseName
        )
        // The passphrase can be null here only when no database file existed.
        builder.openHelperFactory(SupportOpenHelperFactory(passphrase))

        // Allow final customization, then return the built database
        return migrations(builder).build()
    }
}
