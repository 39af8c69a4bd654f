package com.garmerex.arc.hzd.lib.data

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.DeleteTable
import androidx.room.RoomDatabase
import androidx.room.migration.AutoMigrationSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import unnamed.CompletionExecutor
import unnamed.ModuleQueryDao
import unnamed.TaskRepository

/**
 * Version 5 with exportSchema: raising the version needs a matching AutoMigration entry here and
 * an exported schema for the new version.
 */
@Database(
    entities = [
        CompletionEntity::class,
    ],
    version = 5,
    autoMigrations = [
        AutoMigration(from = 1, to = 2),
        AutoMigration(from = 2, to = 3),
        AutoMigration(from = 3, to = 4,
            spec = com.garmerex.arc.hzd.lib.data.ModuleDb.Companion.AutoMigration3to4::class),
        AutoMigration(from = 4, to = 5),
    ],
    exportSchema = true
)
abstract class ModuleDb : RoomDatabase() {
    abstract val moduleDao: ModuleQueryDao
    abstract val completionDao: TaskRepository

    companion object {
        /**
         * Volatile so an instance written under instanceLock is seen by threads that read it
         * without the lock.
         */
        @Volatile
        internal var instance: ModuleDb? = null
        internal val instanceLock = Mutex()

        /**
         * MainScope's SupervisorJob keeps one failed build from cancelling later ones; work runs
         * on IO.
         */
        internal val scope = MainScope() + Dispatchers.IO
        private val executor = CompletionExecutor(CrashReportingExceptionHandler)

        internal const val MODULE_COMPLETION_DATABASE_NAME = "module-completion-database"
        internal const val MODULE_COMPLETION_ENCRYPTION_FILE_NAME = "module_completion_phrase.bin"

        /**
         * Room requires a spec naming the tables removed between versions 3 and 4; without it that
         * auto-migration cannot be generated.
         */
        @DeleteTable(tableName = "UserModule")
        @DeleteTable(tableName = "UserCompletion")
        class AutoMigration3to4 : AutoMigrationSpec {

        }
    }
}
