package unnamed

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.garmerex.alerts.v2.MonitoredLocation
import com.google.android.material.materialswitch.MaterialSwitch

class MonitoredLocationToggleListener(
    @JvmField val holder: LayoutBinding,
    @JvmField val location: MonitoredLocation,
    @JvmField val model: CategoryWrapper,
    @JvmField val callback: FacilityClickHandler,
    @JvmField val helper: LocationCategoryViewHolder,
): View.OnClickListener {

    override fun onClick(p: View) {
        val alerts = model.alerts
        val binding = holder.toggleRow as InfoWindowBinding
        val wrapper = holder.root as LinearLayout
        val locationView = binding.toggleSwitch as MaterialSwitch
        // The requested state is the opposite of what the switch shows now.
        val shouldMonitor = !locationView.isChecked
        val shouldCheck = if (!shouldMonitor) {
            // switching off asks for confirmation when the location has no settings or only enabled ones
            val preferences = location.settings
            // A location with no settings also triggers the prompt.
            val showPrompt = preferences.isEmpty() ||
                    preferences.all { alerts.enabledTypes.contains(it.type) }
            if (showPrompt) {
                val activity = wrapper.context as Activity
                val layout = LayoutInflater.from(wrapper.context)
                showDisableEventDialog(activity, layout, DialogListener(0, holder))
            }
            // While the dialog is shown, the switch and callback are left untouched here.
            !showPrompt
        } else {
            true
        }
        if (shouldCheck) {
            // The callback is told before the switch is updated.
            callback.onToggled(shouldMonitor)
            locationView.isChecked = shouldMonitor
            updateToggleDescription(binding, ToggleDescriptions.describe(alerts.selectionState))
        }
        // The summary is rebound on every click, including when the prompt is shown.
        LocationCategoryViewHolder.bindCategorySummary(helper.binding, wrapper.context, model, location)
    }
}
