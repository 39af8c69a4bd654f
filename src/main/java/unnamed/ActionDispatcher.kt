/*
 * Handles a two-argument UI callback whose meaning depends on kind, casting first, second, p1 and
 * p2 to the types that kind expects, so a kind paired with the wrong payload fails with a
 * ClassCastException at invoke time. Kind 2 writes one setting per event id of the chosen category
 * for a monitored location, may then show a notification-permission dialog, and logs two analytics
 * events. Every other kind treats p1 as an action code and p2 as a result, and updates views and
 * the little-house position on a TornadoShelterFragment2.
 */
package unnamed

import android.app.AlertDialog
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.view.View
import com.garmerex.alerts.v2.MonitoredLocation
import com.garmerex.arc.hzd.fragments.ModifyLocationFragment
import com.garmerex.arc.hzd.lib.manager.LocationManager

/** Kind 2: a category toggle of ConfigureAlertsFragment (position, checked). Default: TornadoShelterFragment2's drag result. (Kinds 0 and 1 are in ActionDispatcherLibraryCopy.) */
class ActionDispatcher(val kind: Int, val first: Any?, val second: Any?): Function2<Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any): Any = when (kind) {
        2 -> {
            val alertsFragment = first as ConfigureAlertsFragment
            val monitoredLocation = second as MonitoredLocation
            val selectedCodes = p1 as Int
            val index = p2 as Boolean
            val category = (alertsFragment.categories as List<*>)[selectedCodes] as CategoryWrapper
            val categoryAlerts = category.alertItems
            val valuesList = categoryAlerts.eventIds
            // Each event id is written on its own call; the Boolean named index is passed for all
            // three flag parameters, and only event id 50 gets 4.5 as the last argument while
            // every other id gets 0.0.
            for (number in valuesList) {
                val select = number.toInt()
                val activity = alertsFragment.activity
                // Without an activity the writes are skipped for every id, yet the dialog check
                // and both analytics events below still run.
                if (activity != null) {
                    LocationManager.updateLocationSetting(
                        activity,
                        monitoredLocation.identifier,
                        select,
                        index,
                        index,
                        index,
                        if (select == 50) 4.5 else 0.0,
                    )
                }
            }
            val context: Context? = alertsFragment.activity
            val manager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
            // The dialog appears only on API 33 or higher, and there whenever notifications are
            // off or no NotificationManager could be obtained, even when the toggle is turning
            // alerts off.
            if (Build.VERSION.SDK_INT >= 33 && (manager == null || !manager.areNotificationsEnabled())) {
                val activity = alertsFragment.activity
                val builder = AlertDialog.Builder(activity)
                val title = Strings.get("NOTIFICATION_PERMISSION_DIALOG_TITLE")
                val inflater = alertsFragment.layoutInflater
                AlertUiUtilsKt.setDialogTitle(builder, title, inflater)
                    .setMessage(Strings.get("NOTIFICATION_PERMISSION_DIALOG_BODY"))
                    .setPositiveButton(
                        Strings.get("NOTIFICATION_PERMISSION_DIALOG_POSITIVE_BUTTON"),
                        PositiveClick(1, alertsFragment, activity),
                    )
                    .setNegativeButton(
                        Strings.get("NOTIFICATION_PERMISSION_DIALOG_NEGATIVE_BUTTON"),
                        NegativeClick(1),
                    )
                    .show()
            }
            // The event name combines the direction with the category's alertItems id, e.g. id 7
            // turned on gives enable_7.
            val cheese = String.format(
                if (index) "enable_%s" else "disable_%s",
                categoryAlerts.id.toString(),
            )
            val options = monitoredLocation.options
            val string = if (!options.isTracked) {
                "other"
            } else {
                "live"
            }
            val location = alertsFragment.locationFragment
            val source = location?.source
            // A missing locationFragment or source yields a null label; each Source value maps to
            // its own fixed label.
            val cheeseSubstring = when (source) {
                null -> null
                ModifyLocationFragment.Source.SETTINGS -> "location settings"
                ModifyLocationFragment.Source.CARD_CTA -> "location card"
                ModifyLocationFragment.Source.ADD_OTHER -> "adding location"
            }
            Analytics.logEvent(
                cheese,
                LocationEvent(
                    string,
                    cheeseSubstring,
                ),
            )
            // This second event carries the whole category rather than the location details.
            Analytics.logEvent(
                if (index) "alert_enable" else "alert_disable",
                AlertEvent(categoryAlerts),
            )
            Unit
        }
        else -> {
            val fragment = this.first as TornadoShelterFragment2
            val binding = second as ColorAnimState
            val action = p1 as Int
            val result = p2 as Int
            // Action codes other than 3, 5 and 6 leave the screen unchanged.
            when (action) {
                3 -> {
                    // A result of -1 shows greenManCopy again and minimizes the little house; any
                    // other result shows and enables continueButton, sends it an accessibility
                    // event and gives greenManCopy a default drag shadow.
                    if (result == -1) {
                        val greenManCopy = binding.greenManCopy
                        greenManCopy.setVisibility(View.VISIBLE)
                        fragment.moveLittleHouseToMinimized()
                    } else {
                        val relativeTapSaveButtonV = binding.continueButton
                        relativeTapSaveButtonV.setVisibility(View.VISIBLE)
                        relativeTapSaveButtonV.setEnabled(true)
                        relativeTapSaveButtonV.sendAccessibilityEvent(8)
                        binding.greenManCopy.updateDragShadow(View.DragShadowBuilder())
                    }
                }
                5 -> {
                    fragment.shrinkLittleHouseToMaximized()
                }
                6 -> {
                    fragment.moveLittleHouseToMinimized()
                }
            }
            Unit
        }
    }
}
