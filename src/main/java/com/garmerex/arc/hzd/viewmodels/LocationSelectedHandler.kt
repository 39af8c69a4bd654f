package com.garmerex.arc.hzd.viewmodels

import android.content.Context
import com.garmerex.alerts.v2.User
import com.garmerex.arc.hazard.lib.network.AlertsApiManager
import com.garmerex.arc.hzd.lib.manager.AlertZoneManager
import com.garmerex.arc.hzd.lib.manager.LocationManager
import com.garmerex.geojson.FeatureCollection
import kotlinx.coroutines.flow.update

/**
 * Handles a picked search result: looks up alert zones at its coordinates and adds the location
 * only when at least one zone matches.
 */
class LocationSelectedHandler(
    private val viewModel: LocationsSearchViewModel,
    private val location: SearchLocation,
    private val context: Context,
    private val user: User
) {

    suspend fun execute() {
        // Reset search states
        viewModel.searchStateFlow.update { state -> state.copy(
            searchFocused = false,
            searchProgressVisible = true,
            liveLocationExists = false,
            liveLocationEnabled = false
        ) }

        // Try get a zone for search result
        val zoneFeatureCollection: FeatureCollection? = AlertsApiManager.getZoneByCoords(
            location.latitude, location.longitude
        ).getOrNull()

        // A failed lookup gives an empty list; a feature without a "zone" property contributes an
        // empty string.
        val zoneIds: List<String> = (zoneFeatureCollection?.features ?: emptyList())
            .map { featureCollection ->
                featureCollection.properties.getOrDefault("zone", "").toString()
            }

        // Runs even when no zone was found, passing the empty list.
        AlertZoneManager.updateAlertZonesCacheExpiryTime(
            context = context,
            alertZoneNames = zoneIds,
            refreshAlerts = true
        )

        // A failed request and an empty feature list both take the error branch.
        val hasPolygonInAlertZones: Boolean =
            zoneFeatureCollection?.features?.isNotEmpty() ?: false
        if (hasPolygonInAlertZones) {
            val name = LocationManager.addLocation(
                context = context,
                searchLocation = location
            )
            Analytics.logEvent("location_add_complete")

            // Builds a fresh SearchState, so every field not named returns to its default; only
            // the live-location flag and the zip tip dismissal carry over.
            viewModel.searchStateFlow.update { state ->
                SearchState(
                    liveLocationEnabled = state.liveLocationExists,
                    searchZipTipDismissed = state.emptyStateZipDismissed
                )
            }
            viewModel.locationNameFlow.update { name }

            // Counts locations neither tracked nor monitored; a missing or non-boolean "tracked"
            // attribute counts as untracked.
            val locationsWithoutAlertsSubscription = user.locations.filter { location ->
                location.options.attributes["tracked"] != true && !location.options.isMonitored()
            }
            if (locationsWithoutAlertsSubscription.size >= 9)
                Analytics.logEvent("location_add_limit")
        } else {
            // The live-location option is offered only when there are no search results to show.
            viewModel.searchStateFlow.update { state ->
                state.copy(
                    liveLocationExists = state.searchResults.isEmpty(),
                    liveLocationEnabled = false
                )
            }
            viewModel.errorFlow.update {
                Strings.getString("ADDLOCATION_ERROR_NOMONITOREDZONES_TITLE")
            }
            Analytics.logEvent("location_add_error")
        }
    }
}
