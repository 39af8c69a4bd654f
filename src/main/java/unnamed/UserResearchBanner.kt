package unnamed

import android.content.Context
import com.garmerex.alerts.v2.MonitoredLocation

/**
 * The user-research banner of the Locations tab, like the feedback request, shows to a user who
 * monitors a location and has no alerts, until they sign up (user_research_submitted) or close it
 * (user_research_dismissed).
 */
fun shouldShowUserResearchBanner(context: Context, locations: List<MonitoredLocation>, alerts: List<*>): Boolean {
    val prefs = context.getSharedPreferences("user_research_shared_pref", Context.MODE_PRIVATE)
    return !prefs.getBoolean("user_research_submitted", false) && !prefs.getBoolean("user_research_dismissed", false) &&
        locations.isNotEmpty() && alerts.isEmpty()
}
