package unnamed

import androidx.room.Entity

/** Whether one fact of a hazard's enhanced learning story is complete. */
@Entity(tableName = "enhancedLearningProgress", primaryKeys = ["hazardId", "factIndex"])
data class EnhancedLearningProgressEntity(
    val hazardId: Int,
    val factIndex: Int,
    val complete: Boolean,
)
