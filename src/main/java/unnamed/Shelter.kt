package unnamed

/** One row of the shelter list: a facility that offers shelter. */
data class Shelter(@JvmField val facility: EOCFacilitiesData)
