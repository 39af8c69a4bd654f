/*
 * Handles a click on a location's monitoring switch by flipping it, unless switching off brings up
 * a confirmation dialog instead. The click reads the switch from the holder's InfoWindowBinding
 * and works out the new state. When that state applies, it passes it to the callback, sets the
 * switch and refreshes the description text. Whatever the outcome, the helper's category summary
 * is rebound last.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garmerex.alerts.v2.MonitoredLocation
import com.garmerex.arc.hzd.activities.LocationDetailsActivity
import com.google.android.material.materialswitch.MaterialSwitch
import unnamed.AlertUiUtilsKt.showDisableEventDialog
import unnamed.AlertUiUtilsKt.updateToggleDescription

class MonitoredLocationToggleListener(
    @JvmField val holder: LayoutBinding,
    @JvmField val location: MonitoredLocation,
    @JvmField val model: CategoryWrapper,
    @JvmField val callback: FacilityClickHandler,
    @JvmField val helper: LocationCategoryViewHolder,
): View.OnClickListener {

    override fun onClick(p: View) {
        val alerts = model.alertItems
        val binding = holder.secondView as InfoWindowBinding
        val wrapper = holder.rootGroup as LinearLayout
        val locationView = binding.secondaryView as MaterialSwitch
        // The target state is the opposite of the switch's current check, so a click on a checked
        // switch means switching monitoring off.
        val shouldMonitor = !locationView.isChecked
        val shouldCheck = if (!shouldMonitor) {
            // switching off asks for confirmation when the location has no settings or only enabled ones
            val preferences = location.settings
            val showPrompt = preferences.isEmpty() ||
                    preferences.all { alerts.eventIds.contains(it.event) }
            if (showPrompt) {
                val activity = wrapper.context as Activity
                val layout = LayoutInflater.from(wrapper.context)
                // Its delete button opens the location's details, where the location can be deleted.
                showDisableEventDialog(activity, layout) { activity.startActivity(Intent(activity, LocationDetailsActivity::class.java).putExtra("location", location.identifier)) }
            }
            // When the dialog is shown, the toggle is skipped, so the switch stays checked and the
            // callback is not called.
            !showPrompt
        } else {
            true
        }
        if (shouldCheck) {
            callback.invoke(shouldMonitor)
            locationView.isChecked = shouldMonitor
            updateToggleDescription(binding, (binding.tertiaryView as TextView).text.toString())
        }
        LocationCategoryViewHolder.bindCategorySummary(helper.binding, wrapper.context, model, location)
    }
}
