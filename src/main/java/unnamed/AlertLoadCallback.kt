/*
 * Hands a fetched full alert to the alert details screen. invoke casts the received value to Alert
 * and posts a call to populateUI on the UI thread, passing the state, items, locations and
 * forceShow captured at construction. The only constructor sets kind to 0, so that branch is the
 * only path, and invoke returns Unit.
 */
package unnamed

import com.garmerex.alerts.v2.Alert
import com.garmerex.arc.hzd.activities.AlertDetailsActivity
import com.garmerex.alerts.v2.MonitoredLocation

/**
 * The callback of a full alert fetch for AlertDetailsActivity (kind 0); kind is fixed by the
 * constructor.
 */
class AlertLoadCallback : Function1<Any?, Any?> {
    val kind: Int
    val activity: Any
    val second: Any
    val third: Any?
    val locations: List<*>
    val forceShow: Boolean

    constructor(
        activity: AlertDetailsActivity,
        second: AlertState,
        third: AlertItems?,
        locations: List<*>,
        forceShow: Boolean,
    ) {
        kind = 0
        this.activity = activity
        this.second = second
        this.third = third
        this.locations = locations
        this.forceShow = forceShow
    }

    override fun invoke(value: Any?): Any? {
        when(kind) {
            0 -> {
                val activity = activity as AlertDetailsActivity
                val alertState = second as AlertState
                val alertItems = third as AlertItems?
                val forceShow = forceShow

                // A value that is not an Alert throws ClassCastException here, on the calling
                // thread, before anything is posted to the UI thread.
                val fullAlert = value as Alert
                @Suppress("UNCHECKED_CAST")
                activity.runOnUiThread {
                    // The fifth argument is always true from this callback, while forceShow passes
                    // through unchanged from the constructor.
                    activity.populateUI(fullAlert, alertState, locations as List<MonitoredLocation>, alertItems, true, forceShow)
                }

            }
        }
        return Unit
    }
}
