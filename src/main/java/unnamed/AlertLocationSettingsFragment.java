/*
 * Bottom sheet that edits three toggles for one alert type at one monitored location: show alerts,
 * notify with sounds and send notifications. onCreateView inflates the layout and builds the
 * binding. onViewCreated resolves the alert, the location from the cached user, the alert type and
 * its category, closing the sheet when any of them is missing, and then fills the switches from
 * the stored setting. onResume checks the system notification channel each time the sheet comes
 * back and locks the sound switch on when that channel can bypass Do Not Disturb. saveSettings
 * writes the switches back and reports the location to the parent through a fragment result.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.ComponentDialog;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.os.BundleKt;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garmerex.alerts.v2.Alert;
import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.alerts.v2.MonitoredLocationSetting;
import com.garmerex.alerts.v2.User;
import com.garmerex.arc.hzd.R;
import com.garmerex.arc.hzd.fragments.BottomSheetFragment;
import com.garmerex.arc.hzd.lib.utils.ChannelMap;
import com.garmerex.arc.hzd.lib.manager.LocationManager;
import com.garmerex.arc.hzd.lib.manager.UserManager2;
import com.garmerex.arc.hzd.lib.views.LocationTitleView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class AlertLocationSettingsFragment extends BottomSheetFragment {
    /**
     * This is the cached user's location whose identifier matches the one passed in the arguments.
     * It stays null until onViewCreated finds it, and saveSettings saves nothing while it is null.
     */
    public MonitoredLocation monitoredLocation;
    /**
     * Alert read from the "alert" argument. Its getEvent() value picks the alert type, and its
     * getCategory() value is passed on when saving.
     */
    public Alert alert;
    /**
     * Alert type from the ALERT_EVENTS data whose id equals alert.getEvent(). Its id is the key
     * for the per-location setting and for the notification channel lookup.
     */
    public AlertState alertType;
    /**
     * Holds the views only between onCreateView and onDestroyView. Every method copies it to a
     * local variable and skips its view work when it is null.
     */
    public AlertLocationSettingsBinding binding;
    /**
     * Cleared by saveSettings once a save has gone through.
     */
    public boolean saving;

    public AlertLocationSettingsFragment() {
        super(BottomSheetFragment.Theme.LARGE_CORNERS_WHITE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment manager attaches the view that this method
        // returns.
        View v = inflater.inflate(R.layout.fragment_alert_location_settings, container, false);
        // i always holds the id of the last view looked up. When a lookup returns null, the
        // exception at the end therefore names exactly that view.
        int i = R.id.bottom_container;
        // The bottom container, scroll view and toolbar must be present, but they are not kept in
        // the binding.
        LinearLayout bottomContainer = (LinearLayout) ViewFinder.findChildViewById(i, v);
        if (bottomContainer != null) {
            i = R.id.left_button;
            ShapeableImageView leftButton = (ShapeableImageView) ViewFinder.findChildViewById(i, v);
            if (leftButton != null) {
                i = R.id.location_title;
                LocationTitleView locationTitle = (LocationTitleView) ViewFinder.findChildViewById(i, v);
                if (locationTitle != null) {
                    i = R.id.notify_with_sounds_switch;
                    View sw = ViewFinder.findChildViewById(i, v);
                    if (sw != null) {
                        // Each toggle row is wrapped in an InfoWindowBinding. As this class casts
                        // it, root is the row layout, secondaryView is the switch and tertiaryView
                        // is the label.
                        InfoWindowBinding notifyWithSoundsSwitch = InfoWindowBinding.bindToggleItem(sw);
                        i = R.id.progress_indicator;
                        ProgressBar progressIndicator = (ProgressBar) ViewFinder.findChildViewById(i, v);
                        if (progressIndicator != null) {
                            i = R.id.right_button;
                            ShapeableImageView rightButton = (ShapeableImageView) ViewFinder.findChildViewById(i, v);
                            if (rightButton != null) {
                                i = R.id.save_button;
                                Button saveButton = (Button) ViewFinder.findChildViewById(i, v);
                                if (saveButton != null) {
                                    i = R.id.scroll_view;
                                    ScrollView scrollView = (ScrollView) ViewFinder.findChildViewById(i, v);
                                    if (scrollView != null) {
                                        i = R.id.send_notifications_switch;
                                        View sw2 = ViewFinder.findChildViewById(i, v);
                                        if (sw2 != null) {
                                            InfoWindowBinding sendNotificationsSwitch = InfoWindowBinding.bindToggleItem(sw2);
                                            i = R.id.show_alerts_switch;
                                            View sw3 = ViewFinder.findChildViewById(i, v);
                                            if (sw3 != null) {
                                                InfoWindowBinding showAlertsSwitch = InfoWindowBinding.bindToggleItem(sw3);
                                                i = R.id.title;
                                                TextView title = (TextView) ViewFinder.findChildViewById(i, v);
                                                if (title != null) {
                                                    i = R.id.toolbar;
                                                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(i, v);
                                                    if (toolbar != null) {
                                                        // The inflated view is cast directly, so the top
                                                        // element of the layout must be a ConstraintLayout.
                                                        ConstraintLayout root = (ConstraintLayout) v;
                                                        binding = new AlertLocationSettingsBinding(
                                                                root,
                                                                leftButton,
                                                                locationTitle,
                                                                notifyWithSoundsSwitch,
                                                                progressIndicator,
                                                                rightButton,
                                                                saveButton,
                                                                sendNotificationsSwitch,
                                                                showAlertsSwitch,
                                                                title
                                                        );
                                                        return root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName turns the failing id into a readable
        // resource name for the message.
        String missingId = v.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // lives on. Later callbacks then see null and skip their view work.
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Stays null when there is no context or the service is not a NotificationManager. In that
        // case no channel is looked up and z stays false.
        NotificationManager notificationManager = null;
        Context it = getContext();
        if (it != null) {
            Object systemService = it.getSystemService(Context.NOTIFICATION_SERVICE);
            if (systemService instanceof NotificationManager) {
                notificationManager = (NotificationManager) systemService;
            }
        }
        // Linear search of the stored alert events for the first whose id equals the alert's
        // event. If there is no alert yet or nothing matches, nothing below runs.
        List items = BundleType.ALERT_EVENTS.readAlertEvents(requireContext()).getData();
        Iterator it2 = items.iterator();
        Object match = null;
        while (it2.hasNext()) {
            Object next = it2.next();
            AlertState alertState = (AlertState) next;
            Alert alert = this.alert;
            if (alert != null && alertState.getId() == alert.getEvent()) {
                match = next;
                break;
            }
        }
        AlertState alertState2 = (AlertState) match;
        if (alertState2 != null) {
            // z is true only when ChannelMap returns a channel for this alert type and that
            // channel can bypass Do Not Disturb.
            NotificationChannel findChannel = notificationManager != null ? ChannelMap.findChannel(notificationManager, alertState2) : null;
            boolean z = findChannel != null && findChannel.canBypassDnd();
            AlertLocationSettingsBinding alertLocationSettingsBinding = this.binding;
            if (alertLocationSettingsBinding != null) {
                InfoWindowBinding soundSwitch = (InfoWindowBinding) alertLocationSettingsBinding.notifyWithSoundsSwitch;
                MaterialSwitch switchControl = (MaterialSwitch) soundSwitch.secondaryView;
                LinearLayout it3 = (LinearLayout) soundSwitch.root;

                // A row that an earlier resume made unclickable while z was true gets a click
                // handler again once z is false. On Android, setting a click listener also makes
                // the view clickable.
                if (!it3.isClickable() && !z) {
                    it3.setOnClickListener(new ClickHandler(4, this, soundSwitch));
                }
                AlertLocationSettingsBinding alertLocationSettingsBinding2 = this.binding;
                boolean z2 = false;
                if (alertLocationSettingsBinding2 != null) {
                    // The sound switch is usable only while Show alerts is checked and z is false.
                    // For example, Show alerts on with z false enables it, while z true disables
                    // it whatever the other switch says.
                    if (((MaterialSwitch) ((InfoWindowBinding) alertLocationSettingsBinding2.showAlertsSwitch).secondaryView).isChecked() && !z) {
                        z2 = true;
                    }
                }
                switchControl.setEnabled(z2);
                // When the channel bypasses Do Not Disturb, the sound switch is forced on as well
                // as disabled.
                if (z) {
                    switchControl.setChecked(true);
                }

                // The row is made unclickable when z is true, so tapping it cannot flip the locked
                // switch.
                it3.setClickable(!z);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Every missing piece ends in dismiss(). Missing arguments or a missing alert reach the
        // last dismiss, and a missing location reaches the dismiss just above it.
        Bundle arguments = getArguments();
        if (arguments != null) {
            Alert alert;
            // From API 33 the typed getter in BundleExtras is used. Older releases use
            // getSerializable, and the instanceof check turns a value of the wrong type into null.
            if (Build.VERSION.SDK_INT >= 33) {
                alert = (Alert) BundleExtras.getAlert(arguments);
            } else {
                Serializable serializable = arguments.getSerializable("alert");
                alert = serializable instanceof Alert ? (Alert) serializable : null;
            }
            if (alert != null) {
                this.alert = alert;
                MonitoredLocation monitoredLocation = null;
                Bundle arguments2 = getArguments();
                if (arguments2 != null) {
                    MonitoredLocation location;
                    if (Build.VERSION.SDK_INT >= 33) {
                        location = (MonitoredLocation) BundleExtras.getMonitoredLocation(arguments2);
                    } else {
                        Serializable serializable = arguments2.getSerializable("location");
                        location = serializable instanceof MonitoredLocation ? (MonitoredLocation) serializable : null;
                    }
                    if (location != null) {
                        UserManager2 userManager = UserManager2.INSTANCE;

                        // The location passed in only supplies the identifier; the instance kept
                        // is the cached user's location with the same identifier. It stays null if
                        // no user is cached or none matches, which leads to the dismiss at the
                        // null check below.
                        User cachedUser = UserManager2.getCachedUser();
                        if (cachedUser != null) {
                            Iterable<MonitoredLocation> locations = cachedUser.getLocations();
                            MonitoredLocation monitoredLocation2 = null;
                            if (locations != null) {
                                Iterator<MonitoredLocation> it = locations.iterator();
                                while (true) {
                                    if (it.hasNext()) {
                                        MonitoredLocation next = it.next();
                                        if (Intrinsics.areEqual(next.getIdentifier(), location.getIdentifier())) {
                                            monitoredLocation2 = next;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                            }
                            monitoredLocation = monitoredLocation2;
                        }
                        this.monitoredLocation = monitoredLocation;

                        // Same search as in onResume: the first stored alert event whose id equals
                        // the alert's event. If none is found, the sheet closes.
                        List items = BundleType.ALERT_EVENTS.readAlertEvents(requireContext()).getData();
                        Iterator it = items.iterator();
                        Object next;
                        while (true) {
                            if (!it.hasNext()) {
                                next = null;
                                break;
                            }
                            next = it.next();
                            AlertState alertState = (AlertState) next;
                            Alert currentAlert = this.alert;
                            if (currentAlert != null && currentAlert.getEvent() == alertState.getId()) {
                                break;
                            }
                        }
                        AlertState alertState = (AlertState) next;
                        if (alertState == null) {
                            dismiss();
                            return;
                        }
                        this.alertType = alertState;

                        // The alert type must belong to one of the known alert categories
                        Iterator categories = BundleType.ALERT_CATEGORIES.readAlertCategories(requireContext()).getData().iterator();
                        Object category;
                        while (true) {
                            if (!categories.hasNext()) {
                                category = null;
                                break;
                            }
                            category = categories.next();
                            List alertIds = ((AlertItems) category).getEventIds();
                            AlertState currentType = this.alertType;
                            // contains is given a boxed Integer, so the ids are compared by value.
                            // The first category that lists the type ends the search.
                            if (alertIds.contains(currentType != null ? Integer.valueOf(currentType.getId()) : null)) {
                                break;
                            }
                        }
                        // If no category lists this alert type, the sheet closes.
                        if ((AlertItems) category == null) {
                            dismiss();
                            return;
                        }

                        Alert alert2 = this.alert;
                        MonitoredLocation monitoredLocation3 = this.monitoredLocation;
                        AlertState alertState2 = this.alertType;
                        // monitoredLocation can still be null here, when the cached user had no
                        // matching location. The other two values were already checked above.
                        if (alert2 == null || monitoredLocation3 == null || alertState2 == null) {
                            dismiss();
                        } else {
                            AlertLocationSettingsBinding alertLocationSettingsBinding = this.binding;
                            if (alertLocationSettingsBinding != null) {
                                Button saveButton = (Button) alertLocationSettingsBinding.saveButton;
                                ConstraintLayout rootLayout = (ConstraintLayout) alertLocationSettingsBinding.root;
                                ShapeableImageView leftButton = (ShapeableImageView) alertLocationSettingsBinding.leftButton;

                                ((TextView) alertLocationSettingsBinding.title).setText(Strings.get(alertState2.getName()));

                                // The left button becomes a close button with its own
                                // accessibility text.
                                leftButton.setImageDrawable(rootLayout.getContext().getDrawable(R.drawable.ic_close_button));
                                // The close button and the save button share ButtonClickListener
                                // and differ only in the trailing 0 or 1.
                                leftButton.setOnClickListener(new ButtonClickListener(this, 0));
                                leftButton.setContentDescription(Strings.get("LOCATION_ALERT_SETTINGS_CLOSE_BUTTON_ACCESSIBILITY_HINT"));

                                ShapeableImageView rightButton = (ShapeableImageView) alertLocationSettingsBinding.rightButton;
                                // Only the left close button stays visible in the toolbar.
                                rightButton.setVisibility(View.GONE);

                                saveButton.setText(Strings.get("LOCATION_ALERT_SETTINGS_SAVE_BUTTON"));
                                saveButton.setOnClickListener(new ButtonClickListener(this, 1));

                                // Takes the first stored setting for this alert type at this
                                // location, or null when none is stored. buildAlertSettings turns
                                // that setting and the type id into the enabled, sound and notify
                                // values shown.
                                Iterator<MonitoredLocationSetting> iterator = monitoredLocation3.getSettings().iterator();
                                MonitoredLocationSetting locationSetting = null;
                                while (true) {
                                    if (iterator.hasNext()) {
                                        MonitoredLocationSetting setting = iterator.next();
                                        if (setting.getEvent() == alertState2.getId()) {
                                            locationSetting = setting;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                AlertOptions options = AlertCardMapper.buildAlertSettings(
                                        locationSetting,
                                        alertState2.getId()
                                );

                                boolean showAlertsValue = options.enabled;
                                // Same notification manager lookup as in onResume. Here the
                                // manager goes to the Show alerts row listener, together with the
                                // sound label and the whole binding.
                                NotificationManager notificationManager = null;
                                Context context = getContext();
                                if (context != null) {
                                    Object systemService = context.getSystemService(Context.NOTIFICATION_SERVICE);
                                    if (systemService instanceof NotificationManager) {
                                        notificationManager = (NotificationManager) systemService;
                                    }
                                }

                                AlertUiUtilsKt.bindLocationTitle(
                                        (LocationTitleView) alertLocationSettingsBinding.locationTitle,
                                        rootLayout.getContext(),
                                        monitoredLocation3
                                );

                                // Each label is fetched once by its key and reused for the row
                                // text, the toggle description and the listener.
                                String showAlertsLabel = Strings.get("LOCATION_ALERT_SETTINGS_LABEL_SHOWALERTS");
                                String soundsLabel = Strings.get("LOCATION_ALERT_SETTINGS_LABEL_SOUNDS");
                                String sendNotificationsLabel = Strings.get("LOCATION_ALERT_SETTINGS_LABEL_NOTIFY");

                                InfoWindowBinding showAlertsBinding = (InfoWindowBinding) alertLocationSettingsBinding.showAlertsSwitch;
                                ((TextView) showAlertsBinding.tertiaryView).setText(showAlertsLabel);
                                MaterialSwitch showAlertsSwitch = (MaterialSwitch) showAlertsBinding.secondaryView;
                                showAlertsSwitch.setChecked(showAlertsValue);
                                AlertUiUtilsKt.updateToggleDescription(showAlertsBinding, showAlertsLabel);

                                ((LinearLayout) showAlertsBinding.root).setOnClickListener(new SoundsToggleListener(
                                        notificationManager,
                                        alertState2,
                                        showAlertsBinding,
                                        monitoredLocation3,
                                        this,
                                        showAlertsLabel,
                                        alertLocationSettingsBinding,
                                        soundsLabel
                                ));

                                InfoWindowBinding soundsBinding = (InfoWindowBinding) alertLocationSettingsBinding.notifyWithSoundsSwitch;

                                boolean soundsValue = options.sound;
                                TextView soundsTitle = (TextView) soundsBinding.tertiaryView;
                                MaterialSwitch soundsSwitch = (MaterialSwitch) soundsBinding.secondaryView;

                                soundsTitle.setText(soundsLabel);
                                soundsSwitch.setChecked(soundsValue);

                                // The sound switch shows its stored value but can be changed only
                                // if Show alerts starts on. For example, a stored setting with
                                // enabled false shows both dependent switches disabled.
                                soundsSwitch.setEnabled(showAlertsValue);
                                AlertUiUtilsKt.updateToggleDescription(soundsBinding, soundsLabel);

                                ((LinearLayout) soundsBinding.root).setOnClickListener(new ToggleRowListener(
                                        this,
                                        soundsBinding,
                                        soundsLabel,
                                        alertState2,
                                        0
                                ));

                                boolean sendNotificationsValue = options.notify;
                                InfoWindowBinding notifyBinding = (InfoWindowBinding) alertLocationSettingsBinding.sendNotificationsSwitch;
                                TextView notifyTitle = (TextView) notifyBinding.tertiaryView;
                                MaterialSwitch notifySwitch = (MaterialSwitch) notifyBinding.secondaryView;

                                notifyTitle.setText(sendNotificationsLabel);
                                // Same rule as for sounds: the stored notify value is shown, and
                                // the switch is enabled only when Show alerts started on.
                                notifySwitch.setChecked(sendNotificationsValue);
                                notifySwitch.setEnabled(showAlertsValue);
                                AlertUiUtilsKt.updateToggleDescription(notifyBinding, sendNotificationsLabel);

                                ((LinearLayout) notifyBinding.root).setOnClickListener(new ToggleRowListener(
                                        this,
                                        notifyBinding,
                                        sendNotificationsLabel,
                                        alertState2,
                                        1
                                ));
                            }
                        }

                        Dialog dialog = getDialog();
                        ComponentDialog backPressDialog = dialog instanceof ComponentDialog ? (ComponentDialog) dialog : null;
                        if (backPressDialog != null) {
                            // Registered with the fragment as lifecycle owner, so the callback is
                            // removed along with the fragment's lifecycle.
                            backPressDialog.getOnBackPressedDispatcher().addCallback(this, new BackPressAction(1, this));
                        }
                        return;
                    }
                }
                dismiss();
                return;
            }
        }
        dismiss();
    }

    /**
     * Needs the binding, monitoredLocation, alert and alertType, which onViewCreated sets. If any
     * of them is null, the method stops after showing the progress indicator and saves nothing.
     */
    public final void saveSettings() {
        AlertLocationSettingsBinding alertLocationSettingsBinding = this.binding;
        if (alertLocationSettingsBinding != null) {
            ConstraintLayout rootLayout = (ConstraintLayout) alertLocationSettingsBinding.root;
            ProgressBar progressIndicator = (ProgressBar) alertLocationSettingsBinding.progressIndicator;
            progressIndicator.setVisibility(View.VISIBLE);
            MonitoredLocation location = this.monitoredLocation;
            if (location != null) {
                Alert alert = this.alert;
                if (alert != null) {
                    AlertState alertState = this.alertType;
                    if (alertState != null) {
                        // All three values come from the switches' current checked state, not from
                        // the options loaded at start.
                        boolean showAlerts = ((MaterialSwitch) ((InfoWindowBinding) alertLocationSettingsBinding.showAlertsSwitch).secondaryView).isChecked();
                        boolean withSounds = ((MaterialSwitch) ((InfoWindowBinding) alertLocationSettingsBinding.notifyWithSoundsSwitch).secondaryView).isChecked();
                        boolean sendNotifications = ((MaterialSwitch) ((InfoWindowBinding) alertLocationSettingsBinding.sendNotificationsSwitch).secondaryView).isChecked();
                        // The order here is show alerts, then send notifications, then sounds,
                        // which differs from the order the switches are read above.
                        LocationManager.updateLocationSetting(rootLayout.getContext(), location.getIdentifier(), alertState.getId(),
                                showAlerts, sendNotifications, withSounds, alert.getCategory());
                        Context context = rootLayout.getContext();
                        User user = UserManager2.getCachedUser();
                        if (user != null) {
                            // The sync runs only when a user is cached. The update above has
                            // already run either way.
                            LocationManager.syncLocation(context, user, location, false);
                        }
                        progressIndicator.setVisibility(View.GONE);
                        saving = false;
                        if (!showAlerts) {
                            // Only switching an alert type off is logged; keeping it on logs
                            // nothing.
                            Analytics.logEvent("alert_type_disable", new AlertTypeParams(alertState));
                        }
                        // The result carries the same location object this sheet loaded, under the
                        // key "location".
                        Bundle result = BundleKt.bundleOf(new Pair<>("location", location));
                        // Sent through the parent fragment manager under this key before the sheet
                        // is dismissed.
                        getParentFragmentManager().setFragmentResult("FRAGMENT_RESULT_CHANGED_ALERT_LOCATION_SETTINGS", result);
                        dismiss();
                    }
                }
            }
        }
    }

    /**
     * Asks whether to save the changes. setCancelable(false) blocks back press and outside touches
     * from closing the dialog, so one of the two buttons must be chosen. Both buttons use
     * SaveDialogListener, distinguished by 0 and 1.
     */
    public final void showSaveChangesDialog() {
        AlertLocationSettingsBinding alertLocationSettingsBinding = this.binding;
        if (alertLocationSettingsBinding != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(((ConstraintLayout) alertLocationSettingsBinding.root).getContext());
            builder.setCancelable(false);
            builder.setTitle(Strings.get("SAVE_CHANGES_DIALOG_TITLE"));
            builder.setMessage(Strings.get("SAVE_CHANGES_DIALOG_DIALOG_BODY"));
            builder.setPositiveButton(Strings.get("SAVE_CHANGES_DIALOG_POSITIVE_BUTTON"), new SaveDialogListener(0, this));
            builder.setNegativeButton(Strings.get("SAVE_CHANGES_DIALOG_NEGATIVE_BUTTON"), new SaveDialogListener(1, this));
            builder.create().show();
        }
    }
}
