package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A checklist task of the tasks bundle: title and subtitle keys, step keys, and the plan tag it
 * belongs to (none for tasks everyone needs). completed, category and completedAt are filled in
 * from the stored completions and the tags bundle for display.
 */
data class Tag(
    @SerializedName("id") val id: Int,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("steps") val items: List<String>,
    @SerializedName("tag") val tagId: Int?,
    @SerializedName("hidden") val isHidden: Boolean,
    val completed: Boolean = false,
    val category: Category2? = null,
    val completedAt: Long? = null,
)
