/*
 * Decides on a coroutine whether the alert details screen shows the EOC service banner. run sorts
 * the monitored locations and takes the first whose locationToCoordinates data is non-empty. It
 * shows the banner for that location and hides it otherwise. A thrown search error hides the
 * banner and is reported to CrashReporter. Every view change is switched to Dispatchers.Main.
 */
package com.garmerex.arc.hzd.activities

import com.garmerex.alerts.v2.MonitoredLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.BundleType.locationToCoordinates
import unnamed.CrashReporter
import unnamed.LocationComparator

class EocServiceBannerCheck(
    private val activity: AlertDetailsActivity,
    private val locations: List<MonitoredLocation>
) {
    suspend fun run() {
        val locationWithFacilities = try {
            findLocationWithFacilities()
        } catch (e: Throwable) {
            // The banner is hidden before reporting, and the early return skips the normal show or
            // hide path.
            withContext(Dispatchers.Main) {
                HideEocBannerOnError(activity).run()
            }
            CrashReporter.getInstance().log("Failed to get EOC facilities for location")
            CrashReporter.getInstance().recordException(e)
            return
        }
        // No location had facilities; the banner is hidden.
        if (locationWithFacilities == null) {
            withContext(Dispatchers.Main) {
                HideEocBanner(activity).run()
            }
            return
        }
        // The found location's data is checked again; if it is now empty, the banner is hidden
        // instead of shown.
        if (locationToCoordinates(locationWithFacilities).data.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                activity.showEocServiceBanner(locationWithFacilities)
            }
        } else {
            withContext(Dispatchers.Main) {
                HideEocBanner(activity).run()
            }
        }
    }

    /**
     * Returns null when locations is empty or no entry has data; sortedWith is stable, so tied
     * locations keep their list order.
     */
    private suspend fun findLocationWithFacilities(): MonitoredLocation? {
        // The live location goes first, so it wins over the others.
        val sorted = locations.sortedWith(LocationComparator(5))
        // Returns the first location with facilities in that order.
        for (location in sorted) {
            if (locationToCoordinates(location).data.isNotEmpty()) return location
        }
        return null
    }
}
