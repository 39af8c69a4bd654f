package unnamed

import com.google.gson.annotations.SerializedName

/** A help-centre section. */
data class ResultTitle(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val title: String?
)
