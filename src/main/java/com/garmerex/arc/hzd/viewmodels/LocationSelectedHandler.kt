/*
 * Handles a user picking a search result: it shows search progress, looks up alert zones at the
 * result's coordinates and refreshes their cache expiry. It then either adds the place as a
 * location or shows a no-zones message. Each instance is bound to one result, one user and one
 * view model, and execute does all of the work as a single suspend call.
 */
package com.garmerex.arc.hzd.viewmodels

import android.content.Context
import com.garmerex.alerts.v2.User
import com.garmerex.arc.hazard.lib.network.AlertsApiManager
import com.garmerex.arc.hzd.lib.manager.AlertZoneManager
import com.garmerex.arc.hzd.lib.manager.LocationManager
import com.garmerex.geojson.FeatureCollection
import kotlinx.coroutines.flow.update
import unnamed.Analytics
import unnamed.NewLocation
import unnamed.Strings

class LocationSelectedHandler(
    private val viewModel: LocationsSearchViewModel,
    private val location: SearchResult,
    private val context: Context,
    private val user: User
) {

    /**
     * The progress flag is set before the network lookup so it stays visible while the zone
     * request is pending. Both branches below later replace or clear it.
     */
    suspend fun execute() {
        // Reset search states
        viewModel.searchState.update { state -> state.copy(
            searchFocused = false,
            searchProgressVisible = true,
            searchEmptyStateVisible = false,
            isSearching = false
        ) }

        // Try get a zone for search result
        val zoneFeatureCollection: FeatureCollection? = AlertsApiManager.getZoneByCoords(
            location.location.latitude, location.location.longitude
        ).getOrNull()

        // A failed request (getOrNull gives null) and an empty collection both yield an empty
        // list. A feature without a "zone" property contributes an empty string instead of being
        // dropped.
        val zoneIds: List<String> = (zoneFeatureCollection?.features ?: emptyList())
            .map { featureCollection ->
                featureCollection.properties.getOrDefault("zone", "").toString()
            }

        // Runs on both paths, including with an empty id list when no zone matched.
        AlertZoneManager.updateAlertZonesCacheExpiryTime(
            context = context,
            alertZoneIds = ArrayList(zoneIds),
            storeOnRemote = true
        )

        val hasPolygonInAlertZones: Boolean =
            zoneFeatureCollection?.features?.isNotEmpty() ?: false
        // Only a non-empty feature list lets the location be added. A null collection from a
        // failed lookup falls into the error branch.
        if (hasPolygonInAlertZones) {
            val name = LocationManager.addLocation(
                context,
                NewLocation(location.location.latitude, location.location.longitude, 1609.344, LocationManager.LocationType.OTHER_LOCATION, location.title)
            )
            Analytics.logEvent("location_add_complete")

            // Builds a new SearchState that keeps only the live-location and dismissed-zip flags
            // from the old state. No other field, including the results list, is copied.
            viewModel.searchState.update { state ->
                SearchState(7551, state.liveLocationExists, state.emptyStateZipDismissed)
            }
            viewModel.locationAdded.update { name }

            // Counts the locations that are not tracked.
            val locationsWithoutAlertsSubscription = user.locations.filter { location ->
                !location.options.isTracked
            }
            // The untracked count comes from the User passed in at construction, so the threshold
            // of nine is checked against that object's location list.
            if (locationsWithoutAlertsSubscription.size >= 9)
                Analytics.logEvent("location_add_limit")
        } else {
            // The empty state shows only when there are no search results to show.
            viewModel.searchState.update { state ->
                state.copy(
                    searchEmptyStateVisible = state.searchResults.isEmpty(),
                    searchProgressVisible = false
                )
            }
            // The no-monitored-zones title is written into pendingQuery; there is no separate
            // error field.
            viewModel.pendingQuery.update {
                Strings.getString("ADDLOCATION_ERROR_NOMONITOREDZONES_TITLE")
            }
            Analytics.logEvent("location_add_error")
        }
    }
}
