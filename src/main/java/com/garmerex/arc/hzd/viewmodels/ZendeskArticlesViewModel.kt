/*
 * Keeps all help-centre screen state in one ArticlesState held by a MutableStateFlow, which
 * screens read through uiState. Each load sets its loading flags and clears the error, then
 * launches a coroutine in viewModelScope that calls ZendeskHelpCenterAPIManager and writes the
 * results. On failure it sets an ErrorState and clears the loading flags. Every change goes
 * through the private with helper, which copies the state and changes only the named fields.
 * Searches are numbered by searchToken, so a reply from an older or cleared search is dropped, and
 * later pages are appended to the results already held.
 */
package com.garmerex.arc.hzd.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garmerex.arc.hzd.R
import com.garmerex.arc.hazard.lib.network.ZendeskHelpCenterAPIManager
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.Article
import unnamed.ArticleMeta
import unnamed.ArticleState
import unnamed.ResultTitle
import unnamed.SearchResults
import unnamed.Strings

/**
 * Help-centre screens: a category's sections with their first articles, a section's articles, an
 * article, and article search within a category, page by page.
 */
class ZendeskArticlesViewModel : ViewModel() {

    /** Error card texts and the snackbar message shown when a further page fails. */
    enum class ErrorState(val titleKey: String, val descriptionKey: String, val messageKey: String, val messageStyle: Int) {
        /**
         * errorOf picks this entry for any IOException; both entries use the same toast icon.
         */
        NO_INTERNET(
            "ZENDESK_ARTICLES_ERROR_INTERNET_TITLE", "ZENDESK_ARTICLES_ERROR_INTERNET_DESCRIPTION",
            "ZENDESK_ARTICLES_ERROR_INTERNET_MESSAGE", R.drawable.ic_toast_info
        ),
        /**
         * errorOf picks this entry for any other Throwable from the API calls.
         */
        API("ZENDESK_ARTICLES_ERROR_API_TITLE", "ZENDESK_ARTICLES_ERROR_API_DESCRIPTION", "ZENDESK_ARTICLES_ERROR_API_MESSAGE", R.drawable.ic_toast_info)
    }

    /**
     * Seventeen positional values in the order that with passes them: six loading flags false, no
     * category or section, empty lists, no search response or query, not searching, no selected
     * article, no error and no toast.
     */
    private val state = MutableStateFlow(
        ArticlesState(
            false, false, false, false, false, false, null, null, emptyList<ArticleState>(), emptyList<Article>(),
            null, emptyList<Article>(), null, false, null, null, false
        )
    )
    val uiState: StateFlow<ArticlesState> = state

    /**
     * Each search and each clearSearch adds one to this. A search coroutine keeps the value it
     * took, and writes nothing once the counter has moved on: searching "a" then "ab" takes tokens
     * 1 and 2, so a late reply for "a" is ignored.
     */
    private var searchToken = 0

    /** With a query this repeats that search; else it loads the category or, failing that, the section. */
    fun loadArticles(appCompatActivity: Context, categoryId: Long = -1L, sectionId: Long = -1L, query: String? = null) {
        // A query takes precedence over both ids, and search starts at page 1, which clears
        // earlier results. With no query and both ids at -1, nothing is loaded.
        if (query != null) return search(appCompatActivity, query, categoryId)
        val locale = Strings.getLanguage(appCompatActivity)
        if (categoryId != -1L) {
            state.update { it.with(isCategoryLoading = true, areCategorizedLoading = true, errorState = null, showErrorToast = false) }
            viewModelScope.launch {
                val category = ZendeskHelpCenterAPIManager.getCategory(locale, categoryId)
                val sections = ZendeskHelpCenterAPIManager.getSectionsInCategory(locale, categoryId)
                // If the sections request failed, getOrNull gives null and the list is empty, so
                // no article request is made before that failure is reported. Each section's first
                // page of three articles is fetched in turn.
                val rows = sections.getOrNull()?.sections.orEmpty().map { section ->
                    val page = ZendeskHelpCenterAPIManager.getArticlesInSection(locale, section.id, 1, CATEGORY_PAGE_SIZE)
                    // A failed section page ends the whole coroutine through return@launch, so the
                    // category is never shown with only some of its rows.
                    page.exceptionOrNull()?.let { return@launch fail(it) }
                    // Each row keeps the total count and that page 1 is loaded, so
                    // loadMoreArticles can go on from there.
                    ArticleState(section, page.getOrThrow().articles, page.getOrThrow().count, 1)
                }
                (category.exceptionOrNull() ?: sections.exceptionOrNull())?.let { return@launch fail(it) }
                state.update {
                    it.with(category = category.getOrThrow().category, categorized = rows, isCategoryLoading = false, areCategorizedLoading = false)
                }
            }
        } else if (sectionId != -1L) {
            state.update { it.with(isSectionLoading = true, areArticlesInSectionLoading = true, errorState = null, showErrorToast = false) }
            viewModelScope.launch {
                val section = ZendeskHelpCenterAPIManager.getSection(locale, sectionId)
                // This is the only page requested for a section, up to thirty articles.
                val page = ZendeskHelpCenterAPIManager.getArticlesInSection(locale, sectionId, 1, SECTION_PAGE_SIZE)
                (section.exceptionOrNull() ?: page.exceptionOrNull())?.let { return@launch fail(it) }
                state.update {
                    it.with(section = section.getOrThrow().section, articlesInSection = page.getOrThrow().articles,
                        isSectionLoading = false, areArticlesInSectionLoading = false)
                }
            }
        }
    }

    /** Adds the given page of a section's articles to its row of the category. */
    fun loadMoreArticles(appCompatActivity: Context, sectionId: Long, page: Int) {
        val locale = Strings.getLanguage(appCompatActivity)
        viewModelScope.launch {
            // Uses the same page size of three as the first rows, so page numbers line up with the
            // rows that loadArticles loaded.
            ZendeskHelpCenterAPIManager.getArticlesInSection(locale, sectionId, page, CATEGORY_PAGE_SIZE)
                .onSuccess { loaded ->
                    state.update { current ->
                        current.with(categorized = current.categorizedArticlesInSection.map { row ->
                            row as ArticleState
                            // Only the row for sectionId changes: the new page is added at the end
                            // of its articles and its page becomes the one loaded. If no row
                            // matches, the rebuilt list is unchanged. The cast is needed because
                            // the state holds the rows as List<*>.
                            if (row.section.id != sectionId) row else row.copy(articles = row.articles + loaded.articles, page = page)
                        })
                    }
                }
                .onFailure { error -> state.update { it.with(errorState = errorOf(error), showErrorToast = true) } }
        }
    }

    /** Page 1 starts a new search; a later page adds its results to those shown. */
    @JvmOverloads
    fun search(appCompatActivity: Context, query: String, categoryId: Long, page: Int = 1, perPage: Int = SEARCH_PAGE_SIZE) {
        val locale = Strings.getLanguage(appCompatActivity)
        // The token is taken before launching, so it stays fixed even if another search starts
        // while this one waits.
        val token = ++searchToken
        state.update {
            it.with(isSearching = true, searchQuery = query, areSearchedArticlesLoading = true, errorState = null, showErrorToast = false,
                searchedArticles = if (page == 1) emptyList<Article>() else it.searchedArticles,
                searchedArticlesResponse = if (page == 1) null else it.searchedArticlesResponse)
        }
        viewModelScope.launch {
            val result = ZendeskHelpCenterAPIManager.searchArticles(locale, query, categoryId, page, perPage)
            // A newer search or clearSearch has moved the counter, so this reply is stale. It is
            // dropped without touching the state, including its loading flag.
            if (token != searchToken) return@launch
            result
                .onSuccess { results ->
                    state.update {
                        // Appends to the list held now, so page 1, which emptied that list, ends
                        // up with only its own results.
                        it.with(searchedArticlesResponse = results, searchedArticles = it.searchedArticles + results.results,
                            areSearchedArticlesLoading = false)
                    }
                }
                .onFailure { error ->
                    state.update { it.with(errorState = errorOf(error), showErrorToast = page > 1, areSearchedArticlesLoading = false) }
                }
        }
    }

    /** Loads the next page of the current search. */
    fun loadMoreSearchResults(appCompatActivity: Context, categoryId: Long) {
        val current = state.value
        // The next page is worked out from how many results are held: with 20 held and 10 per
        // page, it asks for page 3; with none held, it asks for page 1, which restarts the search.
        // With no current query, it returns without searching.
        search(appCompatActivity, current.searchQuery ?: return, categoryId, current.searchedArticles.size / SEARCH_PAGE_SIZE + 1)
    }

    fun clearSearch() {
        // Moving the token makes any search still running drop its reply.
        searchToken++
        state.update {
            it.with(isSearching = false, searchQuery = null, searchedArticles = emptyList<Article>(), searchedArticlesResponse = null,
                areSearchedArticlesLoading = false, errorState = null, showErrorToast = false)
        }
    }

    fun loadArticle(context: Context, id: Long) {
        val locale = Strings.getLanguage(context)
        // Unlike the other loads, this leaves showErrorToast as it was.
        state.update { it.with(isArticleLoading = true, errorState = null) }
        viewModelScope.launch {
            ZendeskHelpCenterAPIManager.getArticle(locale, id)
                .onSuccess { response -> state.update { it.with(selectedArticle = response.article, isArticleLoading = false) } }
                .onFailure { fail(it) }
        }
    }

    /**
     * Clears all six loading flags, whichever load failed, and keeps the data already held.
     * showErrorToast keeps its value.
     */
    private fun fail(error: Throwable) = state.update {
        it.with(errorState = errorOf(error), isCategoryLoading = false, isSectionLoading = false, isArticleLoading = false,
            areCategorizedLoading = false, areArticlesInSectionLoading = false, areSearchedArticlesLoading = false)
    }

    /**
     * An IOException or any subclass gives NO_INTERNET; any other Throwable gives API.
     */
    private fun errorOf(error: Throwable) = if (error is IOException) ErrorState.NO_INTERNET else ErrorState.API

    /**
     * Each parameter defaults to the current value, so callers name only what changes. The
     * arguments reach ArticlesState by position, so their order must match its constructor. The
     * list parameters are untyped, which is why rows are cast back to ArticleState when read.
     */
    private fun ArticlesState.with(
        isCategoryLoading: Boolean = this.isCategoryLoading, isSectionLoading: Boolean = this.isSectionLoading,
        isArticleLoading: Boolean = this.isArticleLoading, areCategorizedLoading: Boolean = areCategorizedArticlesInSectionsLoading,
        areArticlesInSectionLoading: Boolean = this.areArticlesInSectionLoading,
        areSearchedArticlesLoading: Boolean = this.areSearchedArticlesLoading, category: ArticleMeta? = this.category,
        section: ResultTitle? = this.section, categorized: List<*> = categorizedArticlesInSection,
        articlesInSection: List<*> = this.articlesInSection, searchedArticlesResponse: SearchResults? = this.searchedArticlesResponse,
        searchedArticles: List<*> = this.searchedArticles, searchQuery: String? = this.searchQuery,
        isSearching: Boolean = this.isSearching, selectedArticle: Article? = this.selectedArticle,
        errorState: ErrorState? = this.errorState, showErrorToast: Boolean = this.showErrorToast
    ) = ArticlesState(
        isCategoryLoading, isSectionLoading, isArticleLoading, areCategorizedLoading, areArticlesInSectionLoading,
        areSearchedArticlesLoading, category, section, categorized, articlesInSection, searchedArticlesResponse, searchedArticles,
        searchQuery, isSearching, selectedArticle, errorState, showErrorToast
    )

    companion object {
        // Articles per section row in the category view, both for the first page and for each
        // later page.
        private const val CATEGORY_PAGE_SIZE = 3
        // Size of the single page of articles loaded for a section view.
        private const val SECTION_PAGE_SIZE = 30
        // Results per search page; loadMoreSearchResults also divides by this to find the next
        // page.
        private const val SEARCH_PAGE_SIZE = 10
    }
}
