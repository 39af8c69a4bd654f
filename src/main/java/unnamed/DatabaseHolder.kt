/*
 * Runs the alert_zone table's reads and writes for a Room database through performSuspending, each
 * call getting its connection from the block it passes. The two flags differ between reads (true,
 * false) and writes (false, true). Two reads hand their query to SwitchFunction2 kinds 2 and 3.
 * Id-list queries are built with one placeholder per id by appendPlaceholders.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending

/** The alert zone DAO of AlertZoneDb. */
class DatabaseHolder(val database: RoomDatabase) {
    // The insert adapter of the alert_zone table.
    val dao = EntityAdapter(0)

    /**
     * The unchecked cast means a wrong element type fails only where an element is read, not here.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAlertZones(): List<AlertZoneEntity> =
        performSuspending(database, true, false, SwitchFunction2(2)) as List<AlertZoneEntity>

    /** Ids of the zones kept for the user's locations (cacheExpiryTime -1). */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAllIds(): List<String> =
        performSuspending(database, true, false, SwitchFunction2(3)) as List<String>

    /**
     * Example: ids ["a", "b"] give "IN (?,?)", bound as "a" at 1 and "b" at 2.
     */
    suspend fun getByIds(ids: List<String>): List<AlertZoneEntity> {
        val sql = StringBuilder().append("SELECT * FROM alert_zone WHERE id IN (")
        appendPlaceholders(sql, ids.size)
        sql.append(")")
        return performSuspending(database, true, false) { connection ->
            connection.prepare(sql.toString()).use { statement ->
                ids.forEachIndexed { index, id -> statement.bindText(index + 1, id) }
                // Columns are resolved by name once, before stepping; a missing column throws
                // before any row is read.
                val idColumn = getColumnIndexOrThrow(statement, "id")
                val expiryColumn = getColumnIndexOrThrow(statement, "cacheExpiryTime")
                val regionColumn = getColumnIndexOrThrow(statement, "geoRegion")
                val zones = ArrayList<AlertZoneEntity>()
                // With no ORDER BY, rows come back in SQLite's order, not the order of ids.
                while (statement.step()) {
                    zones.add(AlertZoneEntity(statement.getText(idColumn), statement.getLong(expiryColumn), statement.getBlob(regionColumn)))
                }
                zones
            }
        }
    }

    /**
     * Both inserts go through the shared dao adapter, using the connection performSuspending
     * supplies.
     */
    suspend fun insert(entity: AlertZoneEntity) =
        performSuspending(database, false, true) { dao.insert(it, entity) }

    suspend fun saveAlertEvents(alertZones: List<AlertZoneEntity>) =
        performSuspending(database, false, true) { dao.insert(it, alertZones) }

    /**
     * Index 1 holds the expiry, so ids bind from 2: ["a", "b"] go to 2 and 3. Setting -1 keeps
     * those zones from deleteExpired.
     */
    suspend fun updateCacheExpiryTime(cacheExpiryTime: Long, ids: List<String>) {
        val sql = StringBuilder().append("UPDATE alert_zone SET cacheExpiryTime = ? WHERE id IN (")
        appendPlaceholders(sql, ids.size)
        sql.append(")")
        performSuspending(database, false, true) { connection ->
            connection.prepare(sql.toString()).use { statement ->
                statement.bindLong(1, cacheExpiryTime)
                ids.forEachIndexed { index, id -> statement.bindText(index + 2, id) }
                // A single step runs the UPDATE; its result is not returned.
                statement.step()
            }
        }
    }

    /** Deletes the zones whose cache expired before now; those kept for locations (-1) stay. */
    suspend fun deleteExpired(now: Long) = performSuspending(database, false, true) { connection ->
        connection.prepare("DELETE FROM alert_zone WHERE cacheExpiryTime != -1 AND cacheExpiryTime < ?").use { statement ->
            statement.bindLong(1, now)
            // Example: now 1000 deletes a row expiring at 999 but keeps 1000 and -1.
            statement.step()
        }
    }
}
