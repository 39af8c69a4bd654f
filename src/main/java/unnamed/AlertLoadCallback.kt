package unnamed

import com.garmerex.alerts.v2.Alert
import com.garmerex.arc.hzd.activities.AlertDetailsActivity
import kotlin.jvm.internal.Ref

/**
 * Two callbacks in one class; kind, fixed by the constructor, decides how the untyped fields are
 * cast in invoke.
 */
class AlertLoadCallback : Function1<Any?, Any?> {
    val kind: Int
    val activity: Any
    val second: Any
    val third: Any
    val locations: List<*>
    val forceShow: Boolean

    /**
     * kind 0: shows the loaded alert in AlertDetailsActivity.
     */
    constructor(
        activity: AlertDetailsActivity,
        second: AlertState,
        third: AlertItems,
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
                val alertItems = third as AlertItems
                val forceShow = forceShow

                // For kind 0, value must be an Alert, otherwise the cast throws.
                val fullAlert = value as Alert
                // runOnUiThread runs the update at once on the UI thread and posts it from any
                // other thread.
                activity.runOnUiThread(
                    ShowAlertRunnable(
                        alertItems,
                        alertState,
                        fullAlert,
                        activity,
                        locations,
                        forceShow
                    )
                )

            }
            else -> {
                // Both flags are set before handle, so they already read true while the entry is
                // handled.
                val firstFlag = activity as Ref.BooleanRef
                val secondFlag = second as Ref.BooleanRef
                val factCallback = third as FactCallback
                val callbacks = locations as CallbackList
                val entry = value as FactEntry

                firstFlag.element = true
                secondFlag.element = true
                factCallback.handle(entry, forceShow, callbacks)
            }
        }
        // Both kinds always return UnitResult.
        return UnitResult
    }

    /**
     * kind 1: handles a FactEntry. Note that forceShow comes before locations here, unlike the
     * kind 0 constructor.
     */
    constructor(
        activity: Ref.BooleanRef,
        second: Ref.BooleanRef,
        third: FactCallback,
        forceShow: Boolean,
        locations: CallbackList,
    ) {
        kind = 1
        this.activity = activity
        this.second = second
        this.third = third
        this.forceShow = forceShow
        this.locations = locations
    }
}
