package unnamed

import com.garmerex.arc.hzd.lib.models.HazardData

/** A module card of a hazard's module list: the module, whether it is complete, and the hazards it prepares for. */
data class ModuleRow(
    @JvmField val module: ModuleData,
    @JvmField val completed: Boolean,
    @JvmField val hazards: List<HazardData>
)
