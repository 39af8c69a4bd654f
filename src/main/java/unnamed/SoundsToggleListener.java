/*
 * Handles a tap on the show-alerts row by toggling its switch in code, then bringing the dependent
 * sounds and notifications switches in line with the new state. The fragment's saving flag is
 * raised before any switch changes.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.view.View;

import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.arc.hzd.lib.utils.ChannelMap;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * The "show alerts" row of the alert location settings: flips it and enables the sounds and
 * notification switches only while it is on; sounds stay off-limits (and on) while the alert's
 * channel bypasses Do Not Disturb.
 */
public final class SoundsToggleListener implements View.OnClickListener {
    public final NotificationManager notificationManager;
    public final AlertState alertType;
    public final InfoWindowBinding showAlertsRow;
    public final MonitoredLocation location;
    public final AlertLocationSettingsFragment fragment;
    public final String showAlertsLabel;
    public final AlertLocationSettingsBinding binding;
    public final String soundsLabel;

    public SoundsToggleListener(NotificationManager notificationManager, AlertState alertType, InfoWindowBinding showAlertsRow,
                                MonitoredLocation location, AlertLocationSettingsFragment fragment, String showAlertsLabel,
                                AlertLocationSettingsBinding binding, String soundsLabel) {
        this.notificationManager = notificationManager;
        this.alertType = alertType;
        this.showAlertsRow = showAlertsRow;
        this.location = location;
        this.fragment = fragment;
        this.showAlertsLabel = showAlertsLabel;
        this.binding = binding;
        this.soundsLabel = soundsLabel;
    }

    @Override
    public final void onClick(View view) {
        MaterialSwitch show = (MaterialSwitch) this.showAlertsRow.secondaryView;
        // The new state is the opposite of the switch's current one, and it drives every enabled
        // state set below.
        boolean showAlerts = !show.isChecked();
        this.fragment.saving = true;
        show.setChecked(showAlerts);
        AlertUiUtilsKt.updateToggleDescription(this.showAlertsRow, this.showAlertsLabel);
        // Without a NotificationManager, or when no channel is found for this alert type, the
        // channel counts as not bypassing Do Not Disturb.
        NotificationChannel channel = this.notificationManager != null ? ChannelMap.findChannel(this.notificationManager, this.alertType) : null;
        boolean bypassesDnd = channel != null && channel.canBypassDnd();
        MaterialSwitch sounds = (MaterialSwitch) ((InfoWindowBinding) this.binding.notifyWithSoundsSwitch).secondaryView;
        // Example: alerts on and no bypass leaves sounds editable; alerts off, or a bypassing
        // channel, disables the switch.
        sounds.setEnabled(showAlerts && !bypassesDnd);
        // While the channel bypasses Do Not Disturb, sounds is forced on whatever its earlier
        // state, and this happens before its description is refreshed.
        if (bypassesDnd) {
            sounds.setChecked(true);
        }
        AlertUiUtilsKt.updateToggleDescription((InfoWindowBinding) this.binding.notifyWithSoundsSwitch, this.soundsLabel);
        ((MaterialSwitch) ((InfoWindowBinding) this.binding.sendNotificationsSwitch).secondaryView).setEnabled(showAlerts);
    }
}
