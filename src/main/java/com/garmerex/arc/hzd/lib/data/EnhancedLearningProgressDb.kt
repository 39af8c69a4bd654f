/*
 * Keeps a single encrypted Room database for Enhanced Learning progress per process and returns it
 * from getInstance. The first caller builds it while holding a mutex and stores it in INSTANCE,
 * and each later call gets the cached object without locking. The builder receives a copy step
 * that reads the whole progress list from an old database and inserts it into the new one.
 */
package com.garmerex.arc.hzd.lib.data

import android.content.Context
import androidx.room.RoomDatabase
import com.garmerex.arc.hazard.lib.helpers.DatabaseEncryptionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.plus
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.EnhancedLearningProgressDao

/**
 * Encrypted Room database for Enhanced Learning progress.
 */
abstract class EnhancedLearningProgressDb : RoomDatabase() {
    abstract fun enhancedLearningProgressDao(): EnhancedLearningProgressDao

    companion object {
        /**
         * Volatile so that the unlocked read in getInstance sees a database assigned by another
         * thread.
         */
        @Volatile
        private var INSTANCE: EnhancedLearningProgressDb? = null
        private val mutex = Mutex()
        private val scope = MainScope() + Dispatchers.IO

        suspend fun getInstance(context: Context): EnhancedLearningProgressDb {
            // Returns at once, without taking the mutex, once a database has been built.
            INSTANCE?.let { return it }

            mutex.withLock {
                // A coroutine that was blocked on the mutex rechecks here, so the database is
                // built only once.
                INSTANCE?.let { return it }

                // The copy step loads every old row into one list before insertAll, so memory
                // grows with the old table's size; fallbackToDestructiveMigration makes Room wipe
                // tables when a migration path is missing.
                val db = DatabaseEncryptionHelper.buildEncryptedDatabaseInstance(
                    context = context.applicationContext,
                    databaseClass = EnhancedLearningProgressDb::class.java,
                    databaseName = "enhanced-learning-progress-database",
                    databasePassphraseName = "enhanced_learning_progress_phrase.bin",
                    copyData = { oldDb, newDb ->
                        // Copy progress from the old database into the new one
                        val oldList = oldDb.enhancedLearningProgressDao().getAllList()
                        newDb.enhancedLearningProgressDao().insertAll(oldList)
                    },
                    migrations = { it.fallbackToDestructiveMigration() },
                )

                // Published while still holding the lock, so the next waiter's recheck returns it.
                INSTANCE = db
                return db
            }
        }
    }
}
