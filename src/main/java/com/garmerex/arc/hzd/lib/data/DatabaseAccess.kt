/*
 * Gives callers one shared ModuleDb, created on first use. A caller first reads the cached
 * instance. If it is unset, the caller starts a job on ModuleDb's scope, checks again, takes the
 * mutex and builds the database through DatabaseEncryptionHelper. If an unencrypted database must
 * be moved to an encrypted one, that build copies modules first, then completions.
 */
package com.garmerex.arc.hzd.lib.data

import android.content.Context
import com.garmerex.arc.hazard.lib.helpers.DatabaseEncryptionHelper
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.withLock

class DatabaseAccess {

    companion object {
        suspend fun getModuleDb(context: Context): ModuleDb {
            // The build runs as a child of ModuleDb.scope, on Dispatchers.IO, not of the caller,
            // so cancelling the caller stops only its await.
            return ModuleDb.instance ?: ModuleDb.scope.async {
                // This check skips the mutex when a build has finished since the first read.
                ModuleDb.instance ?: ModuleDb.instanceLock.withLock {
                    // Another caller may have created the instance while this one waited for the lock
                    (ModuleDb.instance ?: DatabaseEncryptionHelper.buildEncryptedDatabaseInstance(
                        context = context.applicationContext,
                        databaseClass = ModuleDb::class.java,
                        databaseName = ModuleDb.MODULE_COMPLETION_DATABASE_NAME,
                        databasePassphraseName = ModuleDb.MODULE_COMPLETION_ENCRYPTION_FILE_NAME,
                        copyData = { previousDatabase, encryptedDatabase ->
                            val modules = previousDatabase.moduleDao.getAll()
                            encryptedDatabase.moduleDao.insertAsync(modules)

                            val completions = previousDatabase.completionDao.getAllCompletions()
                            encryptedDatabase.completionDao.addCompletions(completions)
                        },
                        migrations = { builder -> builder.addMigrations(ModuleDb.executor) }
                    )).also {
                        // The instance is set while the lock is still held, so a caller waiting
                        // for the lock finds it at the next check.
                        ModuleDb.instance = it
                    }
                }
            }.await()
        }

        /**
         * Returns the cached instance if set; otherwise EnhancedLearningProgressDb builds it.
         */
        suspend fun getEnhancedLearningProgressDb(context: Context) = EnhancedLearningProgressDb.getInstance(context)
    }
}
