package com.garmerex.arc.hazard.lib.helpers

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.Room
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.zetetic.database.sqlcipher.SQLiteDatabase
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import unnamed.CrashReporter
import unnamed.EncryptedFileUtils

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

    /**
     * Hands the unencrypted database over to the migration callback on the IO dispatcher.
     */
    private suspend fun <T : RoomDatabase> migrateToEncryptedDatabase(
        databaseName: String,
        context: Context,
        passphraseSeed: String,
        onBuildDatabase: ((RoomDatabase.Builder<T>) -> RoomDatabase.Builder<T>),
        databaseClass: Class<T>,
        schemaChecker: suspend (T, ByteArray?) -> Unit
    ) = withContext(Dispatchers.IO) {
        // No SQLCipher factory is set here unless onBuildDatabase adds one, so the plain file
        // stays readable.
        val unencryptedDatabase = onBuildDatabase(
            Room.databaseBuilder(context.applicationContext, databaseClass, databaseName)
        ).build()
        val passphrase = EncryptedFileUtils.getOrCreatePassphrase(context, passphraseSeed).getOrNull()
        // The migration itself is left to the callback, which gets null if no passphrase could be
        // obtained.
        schemaChecker(unencryptedDatabase, passphrase)
        // Closed before the encrypted instance is built on the same file name.
        unencryptedDatabase.close()
    }

    /**
     * Builds a RoomDatabase instance with encryption using the given passphrase seed.
     * An existing unencrypted database is migrated, an inaccessible one is deleted.
     * Without a passphrase an unknown database is built unencrypted.
     *
     * @param context The Android context.
     * @param databaseClass The Room database class to create.
     * @param databaseName Name of the database file.
     * @param passphraseSeed Seed string to generate or retrieve the passphrase.
     * @param schemaChecker Callback that receives the unencrypted database during migration.
     * @param onBuildDatabase Lambda for further configuring the database builder.
     * @return A Room database instance.
     */
    suspend fun <T : RoomDatabase> buildEncryptedDatabaseInstance(
        context: Context,
        databaseClass: Class<T>,
        databaseName: String,
        passphraseSeed: String,
        schemaChecker: suspend (T, ByteArray?) -> Unit,
        onBuildDatabase: ((RoomDatabase.Builder<T>) -> RoomDatabase.Builder<T>)
    ): T {
        System.loadLibrary("sqlcipher")

        // A failure to get or create the passphrase yields null instead of throwing.
        val passphrase = EncryptedFileUtils.getOrCreatePassphrase(context, passphraseSeed).getOrNull()

        // Determine the current state of the database file to decide how it has to be handled
        val databaseState = determineDatabaseEncryptionState(context, databaseName, passphrase)

        when (databaseState) {
            // For an unencrypted database, migrate it to an encrypted one
            DatabaseEncryptionState.UNENCRYPTED ->
                migrateToEncryptedDatabase(
                    databaseName,
                    context,
                    passphraseSeed,
                    onBuildDatabase,
                    databaseClass,
                    schemaChecker
                )

            // For an inaccessible database, delete the database file
            DatabaseEncryptionState.ENCRYPTED_INACCESSIBLE ->
                deleteDatabaseFiles(context.getDatabasePath(databaseName).absolutePath)

            // Without a passphrase the database is built unencrypted
            DatabaseEncryptionState.UNKNOWN -> {
                // UNKNOWN comes only from a null passphrase, so this always returns a database
                // without the SQLCipher factory.
                if (passphrase == null) {
                    return onBuildDatabase(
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
        return onBuildDatabase(builder).build()
    }
}
