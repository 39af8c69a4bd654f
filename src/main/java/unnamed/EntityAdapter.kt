/*
 * Builds the insert statement for one of four tables and binds one entity's fields to its numbered
 * placeholders. createQuery gives the SQL for the adapter's kind, and bind fills the placeholders
 * from the entity. The entity passed to bind must be the class that matches kind, because its
 * fields are bound by position into that table's column list.
 */
package unnamed

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

/**
 * Inserts, replacing on conflict, the entity of one table chosen by kind: 0 alert_zone,
 * 1 enhancedLearningProgress, 2 modules, any other tasks.
 */
class EntityAdapter(val kind: Int) : EntityInsertAdapter<Any>() {
    override fun createQuery(): String = when (kind) {
        0 -> "INSERT OR REPLACE INTO `alert_zone` (`id`,`cacheExpiryTime`,`geoRegion`) VALUES (?,?,?)"
        1 -> "INSERT OR REPLACE INTO `enhancedLearningProgress` (`hazardId`,`factIndex`,`complete`) VALUES (?,?,?)"
        2 -> "INSERT OR REPLACE INTO `modules` (`module_id`,`complete_state`) VALUES (?,?)"
        else -> "INSERT OR REPLACE INTO `tasks` (`id`,`state`,`checklist`,`completed_at`) VALUES (?,?,?,?)"
    }

    /**
     * The branch is chosen by the entity's runtime class, not by kind. An entity of none of the
     * four classes leaves every placeholder untouched.
     */
    override fun bind(statement: SQLiteStatement, entity: Any) {
        when (entity) {
            is AlertZoneEntity -> {
                statement.bindText(1, entity.id)
                statement.bindLong(2, entity.cacheExpiryTime)
                statement.bindBlob(3, entity.geoRegion)
            }
            is EnhancedLearningProgressEntity -> {
                // Int fields are widened with toLong() to fit bindLong.
                statement.bindLong(1, entity.hazardId.toLong())
                statement.bindLong(2, entity.factIndex.toLong())
                // The boolean is stored as an integer 1 or 0.
                statement.bindBoolean(3, entity.complete)
            }
            is ModuleCompletion -> {
                statement.bindLong(1, entity.moduleId.toLong())
                statement.bindBoolean(2, entity.complete)
            }
            is TaskCompletion -> {
                statement.bindLong(1, entity.taskId.toLong())
                statement.bindBoolean(2, entity.isCompleted)
                statement.bindLong(3, entity.moduleId.toLong())
                // A non-null completedAt is bound as a Long; a null one takes the elvis branch and
                // becomes SQL NULL.
                entity.completedAt?.let { statement.bindLong(4, it) } ?: statement.bindNull(4)
            }
        }
    }
}
