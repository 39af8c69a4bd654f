package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending

class ModuleQueryDao(val database: RoomDatabase) {
    val entityAdapter = EntityAdapter(2)

    suspend fun queryModules(moduleIds: Collection<Int>): Any? {
        val builder = StringBuilder().append("SELECT * FROM modules WHERE module_id IN (")
        // The SQL text holds one placeholder per id, so it changes with the collection size. The
        // ids travel separately to RoomQueryBlock.
        appendPlaceholders(moduleIds.size, builder)
        builder.append(")")
        val sql = builder.toString()
        return performSuspending(
            database,
            true,
            false,
            RoomQueryBlock(20, sql, moduleIds)
        )
    }
}
