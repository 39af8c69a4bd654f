package com.garmerex.arc.hzd.lib.manager

import android.content.Context
import com.garmerex.alerts.v2.MonitoredLocation
import com.garmerex.geojson.Circle
import com.garmerex.geojson.LngLatAlt
import com.garmerex.geojson.Point
import unnamed.AlertLocationMatcher
import unnamed.AlertZoneData

/**
 * Adds the ids of zones that contain each location to the per-coordinate cache. It calls
 * onCallback once, and only if any zone matched.
 */
suspend fun fallbackFindZonesForLocations(mApplicationContext: Context, zoneIds: List<String>, locations: List<MonitoredLocation>, onCallback: suspend () -> Unit) {
    var didCallback = false

    // Obtain alert zones in a geo json format from the ids
    val alertZoneGeoJsonList: List<AlertZoneData> = AlertZoneManager.getAlertZones(mApplicationContext, zoneIds)
    for (location in locations) {
        val region = location.region
        val coordinates = when (region) {
            is Circle -> region.coordinates
            is Point -> region.coordinates
            else -> LngLatAlt(0.0, 0.0)
        }.let {
            Pair(it.latitude, it.longitude)
        }

        // Obtain the accepted ids list for the current cache zone
        val cachedZone =
            AlertLocationMatcher.locationsByCoordinate.getOrPut(coordinates) {
                LinkedHashSet()
            }

        alertZoneGeoJsonList.forEach { alertZone ->
            alertZone.geoRegion?.let { geoRegion ->

                // Perform logic to identify if the region is contained in the current geoRegion
                if (AlertLocationMatcher.regionContains(region, geoRegion)) {
                    cachedZone.add(alertZone.id)
                    // This is set even when the id was already cached, so the callback also fires
                    // when nothing new was added.
                    didCallback = true
                }
            }
        }
    }

    if (didCallback) {
        onCallback()
    }
}
