/*
 * Applies a location saved on the alert location settings screen to the alert details list. Every
 * row in items whose location has the returned location's identifier is replaced with a model
 * built from that location and the setting for this alert's event. Each replaced row is then
 * redrawn through the list's adapter.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import com.garmerex.alerts.v2.Alert;
import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.MonitoredLocationSetting;

import java.util.List;

/**
 * Takes the location saved by AlertLocationSettingsFragment (result "location") and refreshes its
 * row in the alert details settings list. kind only tells the call sites apart.
 */
public final class SettingsResultListener implements FragmentResultListener {
    public final Alert alert;
    public final List<AlertLocationModel> items;
    public final AlertDetailsBinding binding;
    public final int kind;

    public SettingsResultListener(Alert alert, List<AlertLocationModel> items, AlertDetailsBinding binding, int kind) {
        this.alert = alert;
        this.items = items;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        // A result with no location, or a null one, ends here and changes nothing.
        MonitoredLocation location = (MonitoredLocation) result.getSerializable("location");
        if (location == null) {
            return;
        }
        for (int i = 0; i < this.items.size(); i++) {
            AlertLocationModel old = this.items.get(i);
            // Rows with a null location are skipped. The loop does not stop at the first match, so
            // every row with this identifier is replaced.
            if (old.location != null && old.location.getIdentifier().equals(location.getIdentifier())) {
                MonitoredLocationSetting setting = null;
                // Takes the first setting whose event matches the alert's event. If none matches,
                // setting stays null and buildAlertSettings receives null.
                for (MonitoredLocationSetting candidate : location.getSettings()) {
                    if (candidate.getEvent() == this.alert.getEvent()) {
                        setting = candidate;
                        break;
                    }
                }
                // The old row's title, live-location flag and event are kept, and only the
                // location and its settings change. The list is updated in place before
                // notifyItemChanged asks the adapter to rebind position i.
                this.items.set(i, new AlertLocationModel(this.alert, location, old.title, old.isLiveLocation, old.event,
                        AlertCardMapper.buildAlertSettings(setting, this.alert.getEvent())));
                this.binding.alertLocationsSettingsList.getAdapter().notifyItemChanged(i);
            }
        }
    }
}
