package com.garmerex.arc.hzd.activities

import com.garmerex.alerts.v2.MonitoredLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EocServiceBannerCheck(
    private val activity: AlertDetailsActivity,
    private val locations: List<MonitoredLocation>
) {
    suspend fun run() {
        val locationWithFacilities = try {
            findLocationWithFacilities()
        } catch (e: Throwable) {
            // Any Throwable from the lookup hides the banner before logging, so the view never
            // keeps an outdated state.
            withContext(Dispatchers.Main) {
                HideEocBannerOnError(activity).run()
            }
            CrashReporter.getInstance().log("Failed to get EOC facilities for location")
            CrashReporter.getInstance().recordException(e)
            return
        }
        // No location had facilities; the banner is left exactly as it was.
        if (locationWithFacilities == null) return
        // Coordinates are fetched again here. If they are now empty, the banner is hidden instead
        // of shown.
        if (locationToCoordinates(locationWithFacilities).data.isNotEmpty()) {
            withContext(Dispatchers.Main) {
                ShowEocBanner(activity, locationWithFacilities).run()
            }
        } else {
            withContext(Dispatchers.Main) {
                HideEocBanner(activity).run()
            }
        }
    }

    private suspend fun findLocationWithFacilities(): MonitoredLocation? {
        val sorted = locations.sortedWith(Comparator { p, q ->
            val geocodedLocation1 = p.location
            val geocodedLocation2 = q.location
            val isPrimary1: Boolean = geocodedLocation1.isPrimary()
            val isPrimary2: Boolean = geocodedLocation2.isPrimary()
            // Arguments are reversed so primary locations (true) sort ahead of non-primary ones.
            val result = isPrimary2.compareTo(isPrimary1)
            if (result != 0) return@Comparator result
            // Among equal primary flags, the newer date comes first. A null date throws, which
            // run() handles by hiding the banner.
            geocodedLocation2.getDateTime()!!.compareTo(geocodedLocation1.getDateTime())
        })
        // Returns the first location with facilities in that order, so a primary location wins
        // over a newer non-primary one.
        for (location in sorted) {
            if (locationToCoordinates(location).data.isNotEmpty()) return location
        }
        return null
    }
}
