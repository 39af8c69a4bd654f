package unnamed

import com.google.gson.annotations.SerializedName

/** A help-centre article; snippet (with the matched words in <em>) comes only with search results. */
data class Article(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("body") val body: String?,
    @SerializedName("snippet") val snippet: String?,
    @SerializedName("section_id") val sectionId: Long
)
