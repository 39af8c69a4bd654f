/*
 * Keeps the views of the alert location settings screen, as passed to the constructor. The fields
 * are declared as Object, so code reading them must cast each back to its constructor parameter's
 * type, for example saveButton to Button or showAlertsSwitch to InfoWindowBinding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garmerex.arc.hzd.lib.views.LocationTitleView;
import com.google.android.material.imageview.ShapeableImageView;

/** The views of fragment_alert_location_settings; the three switch rows are view_toggle_item. */
public final class AlertLocationSettingsBinding {
    public final Object root;
    public final Object leftButton;
    public final Object locationTitle;
    public final Object notifyWithSoundsSwitch;
    public final Object progressIndicator;
    public final Object rightButton;
    public final Object saveButton;
    public final Object sendNotificationsSwitch;
    public final Object showAlertsSwitch;
    public final Object title;

    /**
     * The three switch rows arrive as InfoWindowBinding, the type that AlertUiHelpers extends with
     * updateToggleDescription. leftButton and rightButton share a type, so swapping them compiles
     * without notice.
     */
    public AlertLocationSettingsBinding(ConstraintLayout root, ShapeableImageView leftButton, LocationTitleView locationTitle,
                                        InfoWindowBinding notifyWithSoundsSwitch, ProgressBar progressIndicator,
                                        ShapeableImageView rightButton, Button saveButton, InfoWindowBinding sendNotificationsSwitch,
                                        InfoWindowBinding showAlertsSwitch, TextView title) {
        // Each argument is stored as given, without null checks.
        this.root = root;
        this.leftButton = leftButton;
        this.locationTitle = locationTitle;
        this.notifyWithSoundsSwitch = notifyWithSoundsSwitch;
        this.progressIndicator = progressIndicator;
        this.rightButton = rightButton;
        this.saveButton = saveButton;
        this.sendNotificationsSwitch = sendNotificationsSwitch;
        this.showAlertsSwitch = showAlertsSwitch;
        this.title = title;
    }
}
