package unnamed

/**
 * A section of a category with the articles loaded so far (pages of [page] and before) and the
 * section's article count.
 */
data class ArticleState(
    val section: ResultTitle,
    val articles: List<Article>,
    val articleCount: Int,
    val page: Int
) {
    val displayedCount: Int get() = articles.size
}
