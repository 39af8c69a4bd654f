package com.garmerex.arc.hzd.viewmodels

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.garmerex.arc.hzd.fragments.LocationsPresearchFragment
import com.garmerex.arc.hzd.fragments.LocationsSearchFragment
import com.garmerex.arc.hzd.fragments.LocationsSearchItem
import com.garmerex.arc.hzd.fragments.LocationsSearchState
import com.garmerex.arc.hzd.fragments.PlacesSearchItem
import com.garmerex.arc.hzd.lib.manager.LiveLocationManager
import com.garmerex.arc.hzd.lib.manager.UserManager2
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.LiveLocationHelper

/** State of the Locations tab's search: one flow of SearchState, the list's state made from it, the pending message and the added location. */
class LocationsSearchViewModel(application: Application) : AndroidViewModel(application) {

    enum class SearchFocusType { SearchTap, AddButton }

    /** The child fragment shown under the search header. */
    enum class FragmentSpec {
        PreSearch, Search;

        fun createFragment(): Fragment = if (this == PreSearch) LocationsPresearchFragment() else LocationsSearchFragment()
    }

    @JvmField val searchState = MutableStateFlow(SearchState(0, false, false))
    /** A message waiting to be shown as a snackbar. */
    @JvmField val pendingQuery = MutableStateFlow<String?>(null)
    /** The identifier of the location just added, until its alert setup is opened. */
    @JvmField val locationAdded = MutableStateFlow<String?>(null)
    private var searchJob: Job? = null
    /** Set when the last search's place lookup failed (it leaves searchState untouched). */
    private val lookupFailed = MutableStateFlow(false)

    /** The search as LocationsSearchFragment shows it; the list offers the live-location card while no live location is monitored. */
    val state: StateFlow<LocationsSearchState> = combine(searchState, lookupFailed) { search, failed ->
        when {
            failed -> LocationsSearchState.Error
            search.searchProgressVisible || search.isSearching -> LocationsSearchState.Loading
            search.searchEmptyStateVisible -> LocationsSearchState.Empty
            else -> LocationsSearchState.Success(
                (if (search.liveLocationExists) emptyList() else listOf(LocationsSearchItem(search.liveLocationEnabled))) +
                    search.searchResults.map { result -> PlacesSearchItem(result as SearchResult) { onLocationSelected(it.result) } }
            )
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, LocationsSearchState.Loading)

    init {
        viewModelScope.launch { LiveLocationHelper.enabledState.collect(LiveLocationStateCollector(this@LocationsSearchViewModel)) }
        viewModelScope.launch { UserManager2.userCache.asFlow().filterNotNull().collect(ServicesUpdateCollector(this@LocationsSearchViewModel)) }
    }

    fun setSearchFocused() {
        searchState.update { it.copy(searchFocused = true, headerCollapsed = true, fragmentSpec = FragmentSpec.Search) }
    }

    /** Each change cancels the running search; a blank query clears the results. */
    fun setTextChanged(currentText: String) {
        searchJob?.cancel()
        lookupFailed.value = false
        val blank = currentText.isBlank()
        searchState.update {
            it.copy(searchQuery = currentText, isSearching = !blank, searchEmptyStateVisible = false,
                searchResults = if (blank) emptyList<SearchResult>() else it.searchResults)
        }
        if (!blank) {
            searchJob = viewModelScope.launch {
                SearchQueryRunner(getApplication(), currentText, this@LocationsSearchViewModel).execute()
                // Still searching: the lookup gave no answer.
                if (searchState.value.isSearching) {
                    searchState.update { it.copy(isSearching = false) }
                    lookupFailed.value = true
                }
            }
        }
    }

    /** Closes the search: only the live-location flag and the zip tip dismissal carry over. */
    fun setClearedSearchField() {
        searchJob?.cancel()
        lookupFailed.value = false
        searchState.update { SearchState(7551, it.liveLocationExists, it.emptyStateZipDismissed) }
    }

    fun onLocationSelected(location: SearchResult) {
        val user = UserManager2.getCachedUser() ?: return
        viewModelScope.launch { LocationSelectedHandler(this@LocationsSearchViewModel, location, getApplication(), user).execute() }
    }
}

fun SearchState.copy(
    searchFocused: Boolean = this.searchFocused,
    searchFocusType: LocationsSearchViewModel.SearchFocusType = this.searchFocusType,
    searchQuery: String? = this.searchQuery,
    headerCollapsed: Boolean = this.headerCollapsed,
    fragmentSpec: LocationsSearchViewModel.FragmentSpec = this.fragmentSpec,
    searchProgressVisible: Boolean = this.searchProgressVisible,
    searchEmptyStateVisible: Boolean = this.searchEmptyStateVisible,
    liveLocationExists: Boolean = this.liveLocationExists,
    liveLocationEnabled: LiveLocationManager.EnabledState = this.liveLocationEnabled,
    emptyStateZipDismissed: Boolean = this.emptyStateZipDismissed,
    searchZipTipDismissed: Boolean = this.searchZipTipDismissed,
    searchResults: List<*> = this.searchResults,
    isSearching: Boolean = this.isSearching,
) = SearchState(searchFocused, searchFocusType, searchQuery, headerCollapsed, fragmentSpec, searchProgressVisible,
    searchEmptyStateVisible, liveLocationExists, liveLocationEnabled, emptyStateZipDismissed, searchZipTipDismissed, searchResults, isSearching)
