package com.garmerex.arc.hazard.lib.helpers

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import unnamed.CrashReporter

object DatabaseEncryptionHelper {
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
        val passphrase = EncryptedFileUtils.getOrCreatePassphrase(context, databasePassphraseName).getOrThrow()
        val encryptedHelperFactory = SupportOpenHelperFactory(passphrase)

        val encryptedDbFile = context.getDatabasePath(encryptedDatabaseName)
        // Any existing encrypted file is removed so the copy starts from an empty database and
        // rows are not duplicated.
        if (encryptedDbFile.exists()) {
            encryptedDbFile.delete()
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
        val encryptedDatabase = migrations(
            Room
                .databaseBuilder(
                    context, databaseClass, encryptedDatabaseName
                )
                .openHelperFactory(encryptedHelperFactory)
        )
            .build()

        copyData(unencryptedDatabase, encryptedDatabase)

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
}
