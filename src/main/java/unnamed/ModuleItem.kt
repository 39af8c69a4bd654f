package unnamed

import com.google.gson.annotations.SerializedName

/** A checklist of the checklists bundle: its title key, accent colour, media icon id and task ids. */
data class ModuleItem(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("color") val color: String?,
    @SerializedName("icon") val icon: Int,
    @SerializedName("tasks") val tasks: List<Int>,
)
