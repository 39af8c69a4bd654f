/*
 * Keeps the views of the location details layout in final fields. The single constructor sets each
 * field once, so the binding cannot be repointed after it is created.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.arc.hzd.lib.views.LinkCtaView;
import com.garmerex.arc.hzd.lib.views.LocationTitleView;
import com.garmerex.arc.hzd.lib.views.ShapeableImageButton;

/** Views of activity_location_details. */
public final class ActivityLocationDetailsBinding {
    public final ConstraintLayout root;
    public final RecyclerView alertsList;
    public final LinearLayout appBar;
    public final TextView appBarTitle;
    public final ShapeableImageButton backButton;
    /**
     * A nested binding for the services banner rather than a single view, so its own views are
     * reached through it.
     */
    public final BannerServicesBinding bannerServices;
    public final LinearLayout bottomContainer;
    public final TextView deleteLocationButton;
    /**
     * An ImageButton, unlike deleteLocationButton, which is a plain TextView; click handling must
     * be attached to the right type.
     */
    public final ImageButton emergencyContactButton;
    public final TextView emergencyContactHeader;
    public final ConstraintLayout emergencyContactHeaderContainer;
    /**
     * locationNickname, setupAlerts and stateContactCta are all LinkCtaView and are told apart
     * only by their position in the constructor.
     */
    public final LinkCtaView locationNickname;
    public final TextView locationSettingsTitle;
    public final LocationTitleView locationTitle;
    public final NestedScrollView nestedScrollView;
    public final LinearLayout noAlerts;
    public final TextView noAlertsDescr;
    public final TextView noAlertsTitle;
    public final LinkCtaView setupAlerts;
    public final LinkCtaView stateContactCta;

    /**
     * Parameters after root follow the alphabetical order of the fields. Many share a type: three
     * LinkCtaView, several TextView and several LinearLayout. Swapping two of those arguments
     * still compiles and silently binds the wrong view.
     */
    public ActivityLocationDetailsBinding(ConstraintLayout root, RecyclerView alertsList, LinearLayout appBar, TextView appBarTitle,
            ShapeableImageButton backButton, BannerServicesBinding bannerServices, LinearLayout bottomContainer,
            TextView deleteLocationButton, ImageButton emergencyContactButton, TextView emergencyContactHeader,
            ConstraintLayout emergencyContactHeaderContainer, LinkCtaView locationNickname, TextView locationSettingsTitle,
            LocationTitleView locationTitle, NestedScrollView nestedScrollView, LinearLayout noAlerts, TextView noAlertsDescr,
            TextView noAlertsTitle, LinkCtaView setupAlerts, LinkCtaView stateContactCta) {
        this.root = root;
        this.alertsList = alertsList;
        this.appBar = appBar;
        this.appBarTitle = appBarTitle;
        this.backButton = backButton;
        this.bannerServices = bannerServices;
        this.bottomContainer = bottomContainer;
        this.deleteLocationButton = deleteLocationButton;
        this.emergencyContactButton = emergencyContactButton;
        this.emergencyContactHeader = emergencyContactHeader;
        this.emergencyContactHeaderContainer = emergencyContactHeaderContainer;
        this.locationNickname = locationNickname;
        this.locationSettingsTitle = locationSettingsTitle;
        this.locationTitle = locationTitle;
        this.nestedScrollView = nestedScrollView;
        this.noAlerts = noAlerts;
        this.noAlertsDescr = noAlertsDescr;
        this.noAlertsTitle = noAlertsTitle;
        this.setupAlerts = setupAlerts;
        this.stateContactCta = stateContactCta;
    }
}
