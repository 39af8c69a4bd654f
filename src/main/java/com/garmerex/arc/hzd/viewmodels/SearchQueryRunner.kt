/*
 * Runs a debounced address search for one query and writes the results into the view model's
 * search state. Each geocoded address becomes a NearbySearchResult if it lies within 100 m of any
 * of the cached user's locations, and an AddressSearchResult otherwise. Results whose title and
 * subtitle are both empty are dropped. The state-name bundle is read lazily and shared when
 * building subtitles. A null address list leaves the state unchanged.
 */
package com.garmerex.arc.hzd.viewmodels

import android.content.Context
import android.location.Address
import com.garmerex.arc.hzd.lib.manager.LocationManager
import com.garmerex.arc.hzd.lib.manager.UserManager2
import com.garmerex.geojson.Circle
import com.garmerex.geojson.LngLatAlt
import com.garmerex.geojson.Point
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import unnamed.Analytics
import unnamed.BundleType
import unnamed.StatesBundle
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

class SearchQueryRunner(
    private val context: Context,
    private val query: String,
    private val viewModel: LocationsSearchViewModel
) {

    suspend fun execute() {
        delay(500) // Wait .5 sec to prevent unnecessary queries for typing
        val addresses: List<Address>? = LocationManager.searchUSLocation(context, query)
        if (addresses != null) {
            var states: StatesBundle? = null
            val results: List<SearchResult> = addresses.mapNotNull { address: Address ->
                if (states == null)
                    // Read on the first address and reused for the rest. If readStates returns
                    // null, it is tried again for the next address.
                    states = BundleType.STATES.readStates(context)

                val location = LatLng(address.latitude, address.longitude)
                // The cached user is read once per address. With no user or no locations, the
                // address goes straight to AddressSearchResult.
                val monitoredLocations = UserManager2.getCachedUser()?.locations
                val searchLngLat = LngLatAlt(location.longitude, location.latitude)
                val searchResult: SearchResult =
                    if (monitoredLocations?.isNotEmpty() == true) {
                        // After a match, the flag skips the remaining distance checks, but forEach
                        // still walks the whole list.
                        var isMonitoredArea: Boolean = false
                        monitoredLocations.forEach {
                            if (!isMonitoredArea) {
                                // Circle and Point regions both supply a center coordinate. Any
                                // other region type is measured from 0,0.
                                val lngLat: LngLatAlt = when (val region = it.region) {
                                    is Circle -> region.coordinates
                                    is Point -> region.coordinates
                                    else -> LngLatAlt(0.0, 0.0)
                                }

                                val R = 6371e3 // radius of earth in m

                                // Haversine great-circle distance, with degrees converted to
                                // radians. For example, two points 0.001° of latitude apart give
                                // Δφ ≈ 1.745e-5 rad, c ≈ 1.745e-5 and d ≈ 111 m, which is just
                                // outside the 100 m limit.
                                val φ1 = lngLat.latitude * PI / 180; // φ, λ in radians
                                val φ2 = searchLngLat.latitude * PI / 180;
                                val Δφ = (searchLngLat.latitude - lngLat.latitude) * PI / 180;
                                val Δλ = (searchLngLat.longitude - lngLat.longitude) * PI / 180;

                                val a = sin(Δφ / 2) * sin(Δφ / 2) +
                                        cos(φ1) * cos(φ2) *
                                        sin(Δλ / 2) * sin(Δλ / 2);
                                val c = 2 * atan2(sqrt(a), sqrt(1 - a));

                                val d = R * c; // in meters

                                if (d < 100) {
                                    isMonitoredArea = true
                                }
                            }
                        }

                        if (isMonitoredArea) {
                            NearbySearchResult(
                                title = LocationManager.getMatchingAddressPart(address, query),
                                subtitle = LocationManager.buildAddressName(address, states, query),
                                location = location,
                            )
                        } else {
                            AddressSearchResult(
                                title = LocationManager.getMatchingAddressPart(address, query),
                                subtitle = LocationManager.buildAddressName(address, states, query),
                                location = location,
                            )
                        }
                    } else {
                        AddressSearchResult(
                            title = LocationManager.getMatchingAddressPart(address, query),
                            subtitle = LocationManager.buildAddressName(address, states, query),
                            location = location,
                        )
                    }

                // Both result types pass the same filter: an entry is kept when either its title
                // or its subtitle is non-empty.
                when (searchResult) {
                    is NearbySearchResult -> searchResult.takeIf {
                        it.title.isNotEmpty() || it.subtitle.isNotEmpty()
                    }
                    is AddressSearchResult -> searchResult.takeIf {
                        it.title.isNotEmpty() || it.subtitle.isNotEmpty()
                    }
                    else -> null
                }
            }

            val isEmpty: Boolean = results.isEmpty()
            var isLiveLocationEmpty = false
            // The empty state is shown only when progress is not visible and no results came back.
            // The flag is captured inside update, so if update reruns the lambda, the last run's
            // value decides whether the event is logged.
            viewModel.searchState.update { state ->
                isLiveLocationEmpty = (!state.searchProgressVisible) && isEmpty
                state.copy(
                    searchEmptyStateVisible = isLiveLocationEmpty,
                    isSearching = false,
                    searchResults = results
                )
            }
            if (isLiveLocationEmpty)
                Analytics.logEvent("location_search_no_results")
        }
    }
}
