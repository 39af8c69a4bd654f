package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import com.garmerex.arc.hzd.viewmodels.EnhancedLearningViewModel
import kotlinx.coroutines.flow.Flow

/** The DAO of EnhancedLearningProgressDb. */
class EnhancedLearningProgressDao(val database: RoomDatabase) {
    // The insert adapter of the enhancedLearningProgress table.
    val entityAdapter = EntityAdapter(1)

    @Suppress("UNCHECKED_CAST")
    suspend fun getAllList(): List<EnhancedLearningProgressEntity> =
        performSuspending(database, true, false, SwitchFunction2(10)) as List<EnhancedLearningProgressEntity>

    /** Emits all rows again whenever the table changes. */
    @Suppress("UNCHECKED_CAST")
    fun getAllProgressFlow(): Flow<List<EnhancedLearningProgressEntity>> =
        createFlow(database, false, arrayOf("enhancedLearningProgress"), SwitchFunction2(9)) as Flow<List<EnhancedLearningProgressEntity>>

    /**
     * The hazard's id once every lesson of its story has a completed row (the hazard needs no
     * further story), else null.
     */
    suspend fun nextHazard(hazardId: Int): Int? = performSuspending(database, true, false) { connection ->
        connection.prepare("SELECT hazardId FROM enhancedLearningProgress WHERE hazardId = ? AND complete = 1 GROUP BY hazardId HAVING COUNT(*) >= ?").use {
            it.bindLong(1, hazardId.toLong())
            it.bindLong(2, (EnhancedLearningViewModel.LearningHazard.byId[hazardId]?.lessonCount ?: 1).toLong())
            if (it.step()) it.getInt(0) else null
        }
    }

    suspend fun insertAll(progress: List<EnhancedLearningProgressEntity>) =
        performSuspending(database, false, true) { entityAdapter.insert(it, progress) }

    suspend fun addEnhancedLearningProgress(progress: EnhancedLearningProgressEntity) =
        performSuspending(database, false, true) { entityAdapter.insert(it, progress) }
}
