package unnamed

/** A heading row of a hazard's module list. */
data class HeaderRow(@JvmField val text: String)
