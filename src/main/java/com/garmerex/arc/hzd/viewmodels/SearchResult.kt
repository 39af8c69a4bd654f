package com.garmerex.arc.hzd.viewmodels

import com.google.android.gms.maps.model.LatLng

/** A place found by the location search: the matched name part, the full name, and its point. */
sealed interface SearchResult {
    val title: String
    val subtitle: String
    val location: LatLng
}

data class AddressSearchResult(override val title: String, override val subtitle: String, override val location: LatLng) : SearchResult

/** A result within 100 m of a location the user already monitors. */
data class NearbySearchResult(override val title: String, override val subtitle: String, override val location: LatLng) : SearchResult
