package unnamed

/** A user's make-a-plan answers: the two meeting places, the evacuation point and the out-of-area contact. */
data class MakePlanData(
    val outsideHome: String?,
    val outsideNeighbourhood: String?,
    val evacuationPoint: String?,
    val contactName: String?,
    val contactNumber: String?
)
