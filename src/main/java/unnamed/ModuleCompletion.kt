package unnamed

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** Whether a prepare module is complete (table "modules"). */
@Entity(tableName = "modules")
data class ModuleCompletion(
    @PrimaryKey @ColumnInfo(name = "module_id") val moduleId: Int,
    @ColumnInfo(name = "complete_state") val complete: Boolean,
)
