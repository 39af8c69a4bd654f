package com.garmerex.arc.hzd.lib.data

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import unnamed.ModuleCompletion
import unnamed.ModuleQueryDao
import unnamed.SwitchFunction2
import unnamed.TaskCompletion
import unnamed.TaskRepository

/**
 * Version 3, as ModuleDb_Impl opens it: raising the version needs a matching migration and a new
 * ModuleDb_Impl schema.
 */
@Database(
    entities = [
        ModuleCompletion::class,
        TaskCompletion::class,
    ],
    version = 3,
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
        /** Rebuilds the tasks table from version 2 to 3 (SwitchFunction2 case 28). */
        @JvmField
        internal val executor = Migration(2, 3) { SwitchFunction2(28).invoke(it) }

        internal const val MODULE_COMPLETION_DATABASE_NAME = "module-completion-database"
        internal const val MODULE_COMPLETION_ENCRYPTION_FILE_NAME = "module_completion_phrase.bin"

    }
}
