package unnamed

import com.google.gson.annotations.SerializedName

/** A plan tag of the tags bundle (a need such as pets or medicines) that tasks can belong to. */
data class Category2(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("icon") val iconId: Int,
)
