/*
 * Reads and writes the modules table through Room's performSuspending, which hands a connection to
 * the given block; the two queries run read-only outside a transaction and the two writes run
 * writable inside one. The SQL for queryModules is built per call because its placeholder count
 * follows the number of ids.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending

class ModuleQueryDao(val database: RoomDatabase) {
    val entityAdapter = EntityAdapter(2)

    @Suppress("UNCHECKED_CAST")
    suspend fun queryModules(moduleIds: Collection<Int>): List<ModuleCompletion> {
        val builder = StringBuilder().append("SELECT * FROM modules WHERE module_id IN (")
        // The SQL text holds one placeholder per id, so it changes with the collection size. The
        // ids travel separately to the query callback.
        appendPlaceholders(builder, moduleIds.size)
        builder.append(")")
        val sql = builder.toString()
        return performSuspending(
            database,
            true,
            false,
            CallbackDispatcher(20, sql, moduleIds)
        ) as List<ModuleCompletion>
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<ModuleCompletion> =
        performSuspending(database, true, false, SwitchFunction2(27)) as List<ModuleCompletion>

    /**
     * update calls the adapter's insert just as insertAsync does, so both treat the given rows the
     * same way.
     */
    suspend fun insertAsync(modules: List<ModuleCompletion>) =
        performSuspending(database, false, true) { entityAdapter.insert(it, modules) }

    suspend fun update(vararg modules: ModuleCompletion) =
        performSuspending(database, false, true) { entityAdapter.insert(it, modules.asList()) }
}
