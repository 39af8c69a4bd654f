package unnamed

import com.google.gson.annotations.SerializedName

/** One page of article search results; count is the number of matches over all pages. */
data class SearchResults(
    @SerializedName("results") val results: List<Article>,
    @SerializedName("count") val count: Int
)
