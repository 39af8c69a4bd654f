package com.garmerex.arc.hzd.activities

import android.view.View
import com.garmerex.alerts.v2.MonitoredLocation
import unnamed.EocFacilitiesRepository
import unnamed.Ordering
import unnamed.Strings
import unnamed.ar

suspend fun AlertDetailsActivity.populateToolkit(locations: MutableList<MonitoredLocation>) {
    val binding = binding
    try {
        // Locations are checked in sorted order. Fetching stops at the first location whose
        // facilities are non-empty.
        val sortedLocations = locations.sortedWith(Ordering(2))
        // The first location that has EOC facilities gets the help link
        val location = sortedLocations.firstOrNull {
            EocFacilitiesRepository.fetchFacilities(it).facilities.isNotEmpty()
        }

        if (location != null) {
            binding.toolkitContainer.visibility = View.VISIBLE
            binding.helpWithAlertsCta.run {
                setTitle(Strings.getString("ALERT_DETAILS_HELP_WITH_ALERTS_BUTTON"))
                setSubtitle(Strings.getString("ALERT_DETAILS_HELP_WITH_ALERTS_SUBTITLE"))
                setClickListener { showSafeZoneToolkitBottomSheet(location) }
            }
        } else {
            binding.toolkitContainer.visibility = View.GONE
        }
    } catch (e: Exception) {
        // On any exception the error is logged and the toolkit visibility is left unchanged.
        ar.a().run {
            b("Failed to get EOC facilities for location")
            c(e)
        }
    }
}
