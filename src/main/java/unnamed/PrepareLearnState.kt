package unnamed

import com.garmerex.arc.hzd.lib.models.HazardData

/**
 * What the Learn tab shows: the story cards, the progress title and its spoken form, every hazard
 * with whether its modules are all complete, and whether it is still loading.
 */
data class PrepareLearnState(
    @JvmField val stories: List<HazardLearnItem>,
    @JvmField val title: String,
    @JvmField val titleDescription: String,
    @JvmField val hazards: List<Pair<HazardData, Boolean>>,
    @JvmField val loading: Boolean
)
