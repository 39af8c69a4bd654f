/*
 * Gathers the views of the alert details screen into final fields, one per view, so the screen's
 * code reaches each by name. The constructor fills every field once and none is reassigned. The
 * five alias fields are copied from other arguments rather than passed in, so each alias and its
 * source are the same view object, and a change made through either name shows on both. The alert
 * details scroll listener relies on this: it measures headerContainer and toolbar and toggles
 * toolbarTitle, which are the map container, the app bar and the app bar title.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.arc.hzd.lib.views.LinkCtaView;
import com.garmerex.arc.hzd.lib.views.LocationTitleView;
import com.garmerex.arc.hzd.lib.views.ShapeableImageButton;
import com.google.android.material.card.MaterialCardView;

/**
 * The views of activity_alert_details. Other callers name some of them differently: the map
 * container is also mapView and headerContainer, the app bar toolbar, its title toolbarTitle and
 * the services banner eocServiceBanner.
 */
public final class AlertDetailsBinding {
    /**
     * The outermost view of the layout, and the first constructor argument.
     */
    public final ConstraintLayout root;
    public final TextView alertCancelledTitle;
    public final TextView alertEndTitle;
    public final TextView alertFeedTitle;
    /**
     * alertLocationsSettingsList and nextStepsList are RecyclerViews, so their rows come from
     * adapters set elsewhere, not from this binding.
     */
    public final RecyclerView alertLocationsSettingsList;
    public final TextView alertSeverityTitle;
    public final TextView alertStartTitle;
    public final LinearLayout appBar;
    public final TextView appBarTitle;
    public final MaterialCardView areasAffectedCardView;
    public final TextView areasAffectedDescription;
    public final TextView areasAffectedTitle;
    public final ShapeableImageButton backButton;
    /**
     * A nested binding rather than a view. The scroll listener checks whether its root is visible;
     * when it is not, the toolbar title appears later in the scroll.
     */
    public final BannerServicesBinding bannerServices;
    public final Button buttonAreasAffectedReadMore;
    public final Button buttonDescriptionReadMore;
    public final LinearLayout contentContainer;
    public final TextView editAlertSettingsTitle;
    public final ImageView feedIcon;
    public final MaterialCardView findHelpCardView;
    public final LinkCtaView frequentlyAskedQuestions;
    public final ShapeableImageButton fullscreenButton;
    public final TextView hazardDetailsDescription;
    public final TextView hazardDetailsTitle;
    public final LinkCtaView helpWithAlerts;
    public final LinkCtaView iAmSafeTitle;
    /**
     * When the services banner is not visible, half of this view's height is added to the scroll
     * threshold for showing the toolbar title.
     */
    public final LocationTitleView locationTitle;
    /**
     * Also exposed as mapView and headerContainer. The scroll listener subtracts a third of the
     * app bar height from this view's height to find where the app bar gets its background.
     * Example: a 600-pixel container and a 150-pixel bar give 550, and with the banner hidden and
     * an 80-pixel location title the title shows past 590.
     */
    public final ConstraintLayout mapContainer;
    public final NestedScrollView nestedScrollView;
    public final RecyclerView nextStepsList;
    public final TextView nextStepsTitle;
    public final ProgressBar progressBar;
    public final ProgressBar progressBarMap;
    public final LinkCtaView reportAlert;
    public final ShapeableImageButton shareAlert;
    public final TextView toolkitTitle;
    public final LinkCtaView whatDoesThisMean;
    public final TextView whyTitle;
    /**
     * The five fields from here on have no constructor parameter of their own; they are set at the
     * end of the constructor.
     */
    public final ConstraintLayout mapView;
    public final ConstraintLayout headerContainer;
    public final LinearLayout toolbar;
    public final TextView toolbarTitle;
    public final BannerServicesBinding eocServiceBanner;

    /**
     * Arguments are matched by position only. Fourteen of them are TextViews, five are
     * LinkCtaViews and three are ShapeableImageButtons, so passing two of the same type in swapped
     * order still compiles but binds each field to the other view.
     */
    public AlertDetailsBinding(ConstraintLayout root,
                               TextView alertCancelledTitle,
                               TextView alertEndTitle,
                               TextView alertFeedTitle,
                               RecyclerView alertLocationsSettingsList,
                               TextView alertSeverityTitle,
                               TextView alertStartTitle,
                               LinearLayout appBar,
                               TextView appBarTitle,
                               MaterialCardView areasAffectedCardView,
                               TextView areasAffectedDescription,
                               TextView areasAffectedTitle,
                               ShapeableImageButton backButton,
                               BannerServicesBinding bannerServices,
                               Button buttonAreasAffectedReadMore,
                               Button buttonDescriptionReadMore,
                               LinearLayout contentContainer,
                               TextView editAlertSettingsTitle,
                               ImageView feedIcon,
                               MaterialCardView findHelpCardView,
                               LinkCtaView frequentlyAskedQuestions,
                               ShapeableImageButton fullscreenButton,
                               TextView hazardDetailsDescription,
                               TextView hazardDetailsTitle,
                               LinkCtaView helpWithAlerts,
                               LinkCtaView iAmSafeTitle,
                               LocationTitleView locationTitle,
                               ConstraintLayout mapContainer,
                               NestedScrollView nestedScrollView,
                               RecyclerView nextStepsList,
                               TextView nextStepsTitle,
                               ProgressBar progressBar,
                               ProgressBar progressBarMap,
                               LinkCtaView reportAlert,
                               ShapeableImageButton shareAlert,
                               TextView toolkitTitle,
                               LinkCtaView whatDoesThisMean,
                               TextView whyTitle) {
        // Each argument is stored as given, with no checks. A null argument leaves a null field,
        // which fails only when that field is used.
        this.root = root;
        this.alertCancelledTitle = alertCancelledTitle;
        this.alertEndTitle = alertEndTitle;
        this.alertFeedTitle = alertFeedTitle;
        this.alertLocationsSettingsList = alertLocationsSettingsList;
        this.alertSeverityTitle = alertSeverityTitle;
        this.alertStartTitle = alertStartTitle;
        this.appBar = appBar;
        this.appBarTitle = appBarTitle;
        this.areasAffectedCardView = areasAffectedCardView;
        this.areasAffectedDescription = areasAffectedDescription;
        this.areasAffectedTitle = areasAffectedTitle;
        this.backButton = backButton;
        this.bannerServices = bannerServices;
        this.buttonAreasAffectedReadMore = buttonAreasAffectedReadMore;
        this.buttonDescriptionReadMore = buttonDescriptionReadMore;
        this.contentContainer = contentContainer;
        this.editAlertSettingsTitle = editAlertSettingsTitle;
        this.feedIcon = feedIcon;
        this.findHelpCardView = findHelpCardView;
        this.frequentlyAskedQuestions = frequentlyAskedQuestions;
        this.fullscreenButton = fullscreenButton;
        this.hazardDetailsDescription = hazardDetailsDescription;
        this.hazardDetailsTitle = hazardDetailsTitle;
        this.helpWithAlerts = helpWithAlerts;
        this.iAmSafeTitle = iAmSafeTitle;
        this.locationTitle = locationTitle;
        this.mapContainer = mapContainer;
        this.nestedScrollView = nestedScrollView;
        this.nextStepsList = nextStepsList;
        this.nextStepsTitle = nextStepsTitle;
        this.progressBar = progressBar;
        this.progressBarMap = progressBarMap;
        this.reportAlert = reportAlert;
        this.shareAlert = shareAlert;
        this.toolkitTitle = toolkitTitle;
        this.whatDoesThisMean = whatDoesThisMean;
        this.whyTitle = whyTitle;
        // Aliases are assigned last, from the same arguments. So mapView, headerContainer and
        // mapContainer are one object, as are toolbar and appBar, toolbarTitle and appBarTitle,
        // and eocServiceBanner and bannerServices.
        this.mapView = mapContainer;
        this.headerContainer = mapContainer;
        this.toolbar = appBar;
        this.toolbarTitle = appBarTitle;
        this.eocServiceBanner = bannerServices;
    }
}
