package unnamed

import com.garmerex.alerts.v2.MonitoredLocation
import com.garmerex.arc.hzd.lib.viewdata.AlertCardViewData

/** One location card: the location, its alert cards, and whether EOC services are available there. */
data class LocationItem(
    @JvmField val location: MonitoredLocation,
    @JvmField val alerts: List<AlertCardViewData>,
    @JvmField val servicesAvailable: Boolean,
)
