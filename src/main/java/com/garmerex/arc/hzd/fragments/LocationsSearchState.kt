package com.garmerex.arc.hzd.fragments

import com.garmerex.arc.hzd.lib.manager.LiveLocationManager
import com.garmerex.arc.hzd.viewmodels.NearbySearchResult
import com.garmerex.arc.hzd.viewmodels.SearchResult
import unnamed.ButtonEntry
import unnamed.ListEntry
import unnamed.LiveLocationEntry
import unnamed.LocationEntry

/** What LocationsSearchFragment shows for the search (LocationsSearchViewModel.state). */
sealed class LocationsSearchState {
    object Loading : LocationsSearchState()

    /** Nothing matches the query. */
    object Empty : LocationsSearchState()

    /** The list: LocationsSearchItem and PlacesSearchItem items, in order. */
    class Success(val items: List<Any>) : LocationsSearchState()

    object Shutdown : LocationsSearchState()

    /** The place lookup failed. */
    object Error : LocationsSearchState()
}

/** The live-location card, offered above the places while no live location is monitored. */
class LocationsSearchItem(val liveLocation: LiveLocationManager.EnabledState)

/** A place the search found; picking its row runs onPicked. */
class PlacesSearchItem(val result: SearchResult, val onPicked: (PlacesSearchItem) -> Unit)

/** The live-location card's row; its toggle goes to the adapter's third callback, not to invoker. */
@Suppress("UNUSED_PARAMETER")
fun locationsOrganisationItem(item: LocationsSearchItem, invoker: (LocationsSearchItem) -> Unit): ListEntry =
    LiveLocationEntry(item.liveLocation)

/** A place's row: within 100 m of a saved location it is a duplicate, otherwise a tap picks it through actionInvoker. */
fun locationsPlacesItem(item: PlacesSearchItem, actionInvoker: (PlacesSearchItem) -> Unit): ListEntry =
    if (item.result is NearbySearchResult) LocationEntry(item.result.title, item.result.subtitle)
    else ButtonEntry(item.result.title, item.result.subtitle) { actionInvoker(item) }
