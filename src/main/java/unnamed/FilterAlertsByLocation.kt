package unnamed

import com.garmerex.alerts.v2.MonitoredLocation
import com.garmerex.arc.hzd.lib.viewdata.AlertCardViewData

/** The alert cards that name this location among theirs, matched by identifier. */
fun filterAlertsByLocation(alertCards: List<AlertCardViewData>, location: MonitoredLocation): List<AlertCardViewData> =
    alertCards.filter { card -> card.locations.any { it.identifier == location.identifier } }
