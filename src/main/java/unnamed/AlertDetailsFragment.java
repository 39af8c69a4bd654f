/*
 * Shows two switches for one alert type at one monitored location, seeded from the cached user's
 * saved setting, and sends both switch states back whenever either switch is tapped. onViewCreated
 * reads the arguments, finds the setting with findSetting and attaches one shared listener to both
 * switches.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.MonitoredLocationSetting;
import com.garmerex.alerts.v2.User;
import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.lib.manager.LocationManager;
import com.garmerex.arc.hzd.lib.manager.UserManager2;

/**
 * One alert type's settings for one location (arguments "location", the location's identifier,
 * and "alert", the AlertState): whether it notifies, and whether it makes a sound. A change is
 * saved through LocationManager.updateLocationSetting.
 */
public final class AlertDetailsFragment extends BaseFragment {
    public AlertDetailsFragment() {
        super(R.layout.fragment_alert_details);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String locationId = requireArguments().getString("location");
        // The alert's name serves as the Strings key for the title, and its id as the event code
        // that findSetting matches.
        AlertState alert = (AlertState) requireArguments().getSerializable("alert");
        ((TextView) view.findViewById(R.id.alert_title)).setText(Strings.get(alert.getName()));
        SwitchCompat notify = view.findViewById(R.id.switch_notify);
        SwitchCompat sound = view.findViewById(R.id.switch_sound);
        notify.setText(Strings.get("LOCATION_ALERT_SETTINGS_LABEL_NOTIFY"));
        sound.setText(Strings.get("LOCATION_ALERT_SETTINGS_LABEL_SOUNDS"));
        MonitoredLocationSetting setting = findSetting(locationId, alert.getId());
        // A missing setting and a null flag both show the switch as off.
        notify.setChecked(setting != null && Boolean.TRUE.equals(setting.getNotify()));
        sound.setChecked(setting != null && Boolean.TRUE.equals(setting.getSound()));
        // Severity comes from the setting found when the view was created, or null if none was
        // found. Both switch states are read at click time, so either tap saves the pair.
        View.OnClickListener save = v -> LocationManager.updateLocationSetting(requireContext(), locationId, alert.getId(),
                true, notify.isChecked(), sound.isChecked(), setting == null ? null : (Number) setting.getSeverity());
        notify.setOnClickListener(save);
        sound.setOnClickListener(save);
    }

    /**
     * Returns the first setting for the event at the location with this identifier, or null when
     * there is no cached user or nothing matches. A matching location without that event does not
     * end the search. locationId must not be null, because equals is called on it.
     */
    private static MonitoredLocationSetting findSetting(String locationId, int event) {
        User user = UserManager2.getCachedUser();
        if (user == null) {
            return null;
        }
        for (MonitoredLocation location : user.getLocations()) {
            if (locationId.equals(location.getIdentifier())) {
                for (MonitoredLocationSetting setting : location.getSettings()) {
                    if (setting.getEvent() == event) {
                        return setting;
                    }
                }
            }
        }
        return null;
    }
}
