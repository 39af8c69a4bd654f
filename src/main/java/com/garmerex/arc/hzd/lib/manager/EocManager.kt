/*
 * Keeps one in-memory copy of the facilities list fetched from the network and filters it by
 * distance from a given point. loadEocFacilities must succeed before findFacilitiesWithinRadius
 * can return anything; results carry a rounded distance and are sorted nearest first.
 */
package com.garmerex.arc.hzd.lib.manager

import android.location.Location
import com.garmerex.arc.hazard.lib.network.AppInfoApi
import unnamed.CrashReporter
import unnamed.EOCFacilitiesData
import unnamed.FacilitiesResponse
import kotlin.math.roundToInt

object EocManager {

    /**
     * Stays null until a load succeeds; a later failed load keeps the previous value.
     */
    var cachedFacilities: FacilitiesResponse? = null
        private set

    suspend fun loadEocFacilities() {
        try {
            cachedFacilities = AppInfoApi.apiService.getEocFacilities()
        } catch (e: Exception) {
            // The error is recorded and swallowed, so callers cannot tell whether the load worked.
            CrashReporter.getInstance().recordException(e)
        }

    }

    fun findFacilitiesWithinRadius(
        actualLatitude: Double,
        actualLongitude: Double
    ): List<EOCFacilitiesData> {
        // Yields an empty list when nothing is cached; facilities without a position are dropped.
        val eocFacilities =
            cachedFacilities?.data?.mapNotNull { facilityData ->
                val facilityLatLng = facilityData.position
                val distanceFromActualLatLng =
                    facilityLatLng?.let {
                        // distanceBetween writes the distance in metres into the first slot.
                        val results = FloatArray(1)
                        Location.distanceBetween(
                            actualLatitude,
                            actualLongitude,
                            facilityLatLng.latitude,
                            facilityLatLng.longitude,
                            results
                        )
                        val distance = results[0]
                        // Keep only facilities within about 50 miles (in metres)
                        if (distance <= 80467) distance else null
                    }

                if (distanceFromActualLatLng != null) {
                    // Rounds to the nearest metre, for example 1234.6 becomes 1235.
                    EOCFacilitiesData.withDistance(
                        facilityData,
                        distanceFromActualLatLng.roundToInt()
                    )
                } else {
                    null
                }
            } ?: emptyList()
        // Distance is compared after conversion to Int, so nearby facilities can tie; the name
        // breaks the tie.
        return eocFacilities.sortedWith(
            compareBy({ it.distanceMeters }, { it.name })
        )
    }

}
