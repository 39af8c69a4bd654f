package unnamed

import com.google.gson.annotations.SerializedName

/** A help-centre category. */
data class ArticleMeta(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val title: String?
)
