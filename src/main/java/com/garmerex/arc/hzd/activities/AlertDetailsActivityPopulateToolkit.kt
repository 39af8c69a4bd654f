/*
 * Shows or hides the help card depending on whether any of the given locations, taken in
 * LocationComparator(5) order, has non-empty data from BundleType.locationToCoordinates; the first
 * such location is bound to the help button's click listener.
 */
package com.garmerex.arc.hzd.activities

import android.view.View
import com.garmerex.alerts.v2.MonitoredLocation
import unnamed.BundleType
import unnamed.ClickActionListener
import unnamed.CrashReporter
import unnamed.LocationComparator
import unnamed.Strings

suspend fun AlertDetailsActivity.populateToolkit(locations: MutableList<MonitoredLocation>) {
    val binding = binding
    try {
        val sortedLocations = locations.sortedWith(LocationComparator(5))
        // The first location that has EOC facilities gets the help link
        val location = sortedLocations.firstOrNull {
            BundleType.locationToCoordinates(it).data.isNotEmpty()
        }

        if (location != null) {
            binding.findHelpCardView.visibility = View.VISIBLE
            binding.helpWithAlerts.run {
                setTitle(Strings.getString("ALERT_DETAILS_HELP_WITH_ALERTS_BUTTON"))
                setSubtitle(Strings.getString("ALERT_DETAILS_HELP_WITH_ALERTS_SUBTITLE"))
                setClickListener(ClickActionListener(this@populateToolkit, this, location, 0))
            }
        } else {
            binding.findHelpCardView.visibility = View.GONE
        }
    } catch (e: Exception) {
        CrashReporter.getInstance().run {
            log("Failed to get EOC facilities for location")
            recordException(e)
        }
    }
}
