/*
 * Handles a click on the dialog's alert switch by turning the alert off or on, or by asking for
 * confirmation first. It looks up the notification channel for the host's alert, then reads the
 * switch. If switching off would leave the location with no setting of another alert type, it
 * shows the disable-event dialog instead. Otherwise it flips the switch, refreshes its description
 * from prefKey, and posts an AlertToggleTask with the new state and the channel. Every path that
 * reaches the switch logic ends by dismissing the host. The host's alert and location must already
 * be set, or a Kotlin UninitializedPropertyAccessException is thrown.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.view.LayoutInflater;
import android.view.View;

import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.MonitoredLocationSetting;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.util.Iterator;
import java.util.List;

public final class AlertToggleListener implements View.OnClickListener {
   public final NotificationManager notificationManager;
   public final AlertSettingsDialog host;
   public final InfoWindowBinding binding;
   public final String prefKey;
   public final ActivityImSafeBinding callback;
   public final String channelId;
   public final String channelName;

   public AlertToggleListener(NotificationManager notificationManager, AlertSettingsDialog host, InfoWindowBinding binding, String prefKey, ActivityImSafeBinding callback, String channelId, String channelName) {
      this.notificationManager = notificationManager;
      this.host = host;
      this.binding = binding;
      this.prefKey = prefKey;
      this.callback = callback;
      this.channelId = channelId;
      this.channelName = channelName;
   }

   @Override
   public final void onClick(View view) {
      InfoWindowBinding binding = this.binding;
      MaterialSwitch toggle = (MaterialSwitch)binding.secondaryView;
      NotificationManager notificationManager = this.notificationManager;
      AlertSettingsDialog host = this.host;
      NotificationChannel channel;
      // Without a NotificationManager the channel stays null, and the task later receives null.
      if (notificationManager != null) {
         AlertState alert = host.alert;
         if (alert == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alert");
            throw null;
         }

         channel = NotificationChannelHelper.getChannel(notificationManager, alert);
      } else {
         channel = null;
      }

      boolean checked = toggle.isChecked();
      // enabled is the state the switch will take: the inverse of what it shows now.
      boolean enabled = !checked;
      if (checked) {
         MonitoredLocation location = host.location;
         if (location == null) {
            Intrinsics.throwUninitializedPropertyAccessException("location");
            throw null;
         }

         AlertState alert = host.alert;
         if (alert == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alert");
            throw null;
         }

         int alertType = alert.getAlertType();
         List settings = location.getSettings();
         Intrinsics.checkNotNullExpressionValue(settings, "getSettings(...)");
         // Starts false, so an empty settings list also leads to the confirmation path.
         boolean hasOtherSetting = false;
         if (!settings.isEmpty()) {
            Iterator iterator = settings.iterator();
            while (iterator.hasNext()) {
               // Stops at the first setting whose type differs. For example, types [2, 2] with
               // alertType 2 leave the flag false and show the dialog, while [2, 5] set it true
               // and the switch toggles.
               if (((MonitoredLocationSetting)iterator.next()).getAlertType() != alertType) {
                  hasOtherSetting = true;
                  break;
               }
            }
         }

         // Every setting of the location matches this alert: ask for confirmation instead of toggling
         if (!hasOtherSetting) {
            BaseActivity activity = host.getActivity();
            // Without an activity no dialog is shown, but the host is still dismissed and the
            // switch stays unchanged.
            if (activity != null) {
               LayoutInflater inflater = host.getLayoutInflater();
               Intrinsics.checkNotNullExpressionValue(inflater, "getLayoutInflater(...)");
               AlertUiUtilsKt.showDisableEventDialog(activity, inflater, new DispatchedAction(0, host, activity));
            }

            host.dismiss();
            return;
         }
      }

      toggle.setChecked(enabled);
      AlertUiUtilsKt.updateToggleDescription(binding, this.prefKey);
      // view.post queues the task on the UI thread, so it runs after this handler returns and
      // after the dismiss below. The channel it gets was read before any change.
      view.post(new AlertToggleTask(this.callback, enabled, channel, this.channelId, this.channelName, host));
      host.dismiss();
   }
}
