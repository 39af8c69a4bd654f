/*
 * Retrofit interface of suspend GET calls for help-centre categories, sections and articles, with
 * the Gson classes some of the replies are read into. Each call puts the locale in the first path
 * segment, except search, which sends it as a query parameter. Section articles and search results
 * are paged by page number and per_page size.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** Help-centre API: categories, sections, articles and article search. */
interface ZendeskHelpCenterApi {

    @GET("{locale}/articles/{id}")
    suspend fun getArticle(@Path("locale") locale: String, @Path("id") id: Long): ArticleResponse

    /**
     * One page per call; the reply's count is the section's total, from which a caller can tell
     * whether more pages remain.
     */
    @GET("{locale}/sections/{id}/articles")
    suspend fun getArticlesInSection(
        @Path("locale") locale: String,
        @Path("id") sectionId: Long,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): SectionArticles

    @GET("{locale}/categories/{id}")
    suspend fun getCategory(@Path("locale") locale: String, @Path("id") id: Long): CategoryResponse

    @GET("{locale}/sections/{id}")
    suspend fun getSection(@Path("locale") locale: String, @Path("id") id: Long): SectionResponse

    @GET("{locale}/categories/{id}/sections")
    suspend fun getSectionsInCategory(@Path("locale") locale: String, @Path("id") categoryId: Long): SectionsResponse

    /**
     * Search is limited to the one category whose id is passed, and is paged the same way as a
     * section's articles.
     */
    @GET("articles/search")
    suspend fun searchArticles(
        @Query("locale") locale: String,
        @Query("query") query: String,
        @Query("category") categoryId: Long,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): SearchResults
}

/** One page of a section's articles; count is the section's article count. */
data class SectionArticles(
    @SerializedName("articles") val articles: List<Article>,
    @SerializedName("count") val count: Int
)

/**
 * A category is read into ArticleMeta and a section into ResultTitle; Gson skips JSON fields those
 * classes do not declare.
 */
data class CategoryResponse(@SerializedName("category") val category: ArticleMeta)

data class SectionResponse(@SerializedName("section") val section: ResultTitle)

data class SectionsResponse(@SerializedName("sections") val sections: List<ResultTitle>)
