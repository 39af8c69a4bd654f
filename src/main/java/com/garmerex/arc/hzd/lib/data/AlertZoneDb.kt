/*
 * Lazily builds one encrypted Room database for alert zones per process and hands out its DAO.
 * Callers use getAlertZoneDao or getInstance; the first call builds the database while holding a
 * mutex and stores it in INSTANCE, and later calls return that cached object.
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
import unnamed.DatabaseHolder

abstract class AlertZoneDb : RoomDatabase() {

    abstract fun alertZoneDao(): DatabaseHolder

    companion object {
        /**
         * Volatile so that the lock-free read at the top of getInstance sees an instance published
         * from another thread.
         */
        @Volatile
        private var INSTANCE: AlertZoneDb? = null
        private val mutex = Mutex()
        private val scope = MainScope() + Dispatchers.IO

        suspend fun getInstance(context: Context): AlertZoneDb {
            // Fast path that skips the mutex once the database exists.
            INSTANCE?.let { return it }

            mutex.withLock {
                // Checked again inside the lock because a coroutine that waited on the mutex may
                // find that another coroutine already built the database.
                INSTANCE?.let { return it }

                // The application context keeps the cached database from holding a shorter-lived
                // context; fallbackToDestructiveMigration lets Room drop and recreate tables when
                // no migration covers a schema change.
                val db = DatabaseEncryptionHelper.buildEncryptedDatabaseInstance(
                    context = context.applicationContext,
                    databaseClass = AlertZoneDb::class.java,
                    databaseName = "alert-zone-database",
                    databasePassphraseName = "alert_zone_phrase.bin",
                    copyData = { oldDb, newDb ->
                        // Migrate any alert zones from old DB to new DB
                        val alertZones = oldDb.alertZoneDao()
                            .getAlertZones()
                        newDb.alertZoneDao()
                            .saveAlertEvents(alertZones)
                    },
                ) { it.fallbackToDestructiveMigration() }

                // Set before the lock is released, so the next waiter's recheck finds it.
                INSTANCE = db
                return db
            }
        }

        suspend fun getAlertZoneDao(context: Context): DatabaseHolder = getInstance(context).alertZoneDao()
    }
}
