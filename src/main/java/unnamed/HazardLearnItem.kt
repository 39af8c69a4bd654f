package unnamed

import com.garmerex.arc.hzd.lib.models.HazardData
import com.garmerex.arc.hzd.viewmodels.EnhancedLearningViewModel

/** A story card of the Learn tab: the hazard, its stories, and whether every story is done. */
data class HazardLearnItem(
    @JvmField val hazardData: HazardData,
    @JvmField val learningHazard: EnhancedLearningViewModel.LearningHazard,
    @JvmField val completed: Boolean
)
