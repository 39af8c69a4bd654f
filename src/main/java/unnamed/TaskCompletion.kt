package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Whether a checklist task is complete (table "tasks"); moduleId is the task's checklist. */
@Entity(tableName = "tasks")
data class TaskCompletion(
    @PrimaryKey @ColumnInfo(name = "id") val taskId: Int,
    @ColumnInfo(name = "checklist") val moduleId: Int,
    @ColumnInfo(name = "state") val isCompleted: Boolean,
    @ColumnInfo(name = "completed_at") val completedAt: Long? = null,
)
