/*
 * Holds direct references to the views of one inflated locations screen, so fragment code reaches
 * each child by field instead of looking it up. Included layouts arrive as their own binding
 * objects, such as the feedback, refresh and research bindings.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garmerex.arc.hzd.lib.views.EmptyStateCardView;
import com.garmerex.arc.hzd.lib.views.UrgentInfoCardView;
import com.garmerex.arc.hzd.lib.views.locationcard.LiveLocationCardView;
import com.google.android.material.button.MaterialButton;

/** Views of fragment_locations_presearch; the root is the swipe-refresh layout. */
public final class LocationsPresearchBinding {
    /**
     * Typed as the concrete layout rather than View, so callers get the swipe-refresh API from the
     * root without a cast.
     */
    public final SwipeRefreshLayout rootView;
    public final MaterialButton addLocationButton;
    public final LinearLayout containerStickyButton;
    public final EmptyStateCardView emptyStateLocations;
    /**
     * A nested binding for an included layout; its own fields reach that layout's children through
     * this one field.
     */
    public final FeedbackRequestBinding feedbackBinding;
    public final LiveLocationCardView liveLocationCard;
    public final NonRegisteredUserBinding nonRegisteredBinding;
    public final RecyclerView otherLocationsRecycler;
    public final RefreshViewBinding refreshBinding;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView textLiveLocationRecommended;
    public final TextView textLiveLocationHeader;
    public final UrgentInfoCardView urgentInfoBannerView;
    public final UserResearchBinding userResearchBinding;
    /**
     * Typed as plain View, so callers can change its visibility and layout but reach no
     * widget-specific API without a cast.
     */
    public final View viewDividerLiveLocations;
    public final View viewDividerUrgentInfoBanner;

    /**
     * Parameters follow the field order one for one. Since the constructor only assigns, passing
     * two views of the same type in swapped order, such as the two TextViews, still compiles but
     * binds the wrong views.
     */
    public LocationsPresearchBinding(SwipeRefreshLayout rootView, MaterialButton addLocationButton, LinearLayout containerStickyButton,
            EmptyStateCardView emptyStateLocations, FeedbackRequestBinding feedbackBinding, LiveLocationCardView liveLocationCard,
            NonRegisteredUserBinding nonRegisteredBinding, RecyclerView otherLocationsRecycler, RefreshViewBinding refreshBinding,
            SwipeRefreshLayout swipeRefresh, TextView textLiveLocationRecommended, TextView textLiveLocationHeader,
            UrgentInfoCardView urgentInfoBannerView, UserResearchBinding userResearchBinding, View viewDividerLiveLocations,
            View viewDividerUrgentInfoBanner) {
        // Each reference is stored as given, with no null check, so the fields mirror exactly what
        // the caller found.
        this.rootView = rootView;
        this.addLocationButton = addLocationButton;
        this.containerStickyButton = containerStickyButton;
        this.emptyStateLocations = emptyStateLocations;
        this.feedbackBinding = feedbackBinding;
        this.liveLocationCard = liveLocationCard;
        this.nonRegisteredBinding = nonRegisteredBinding;
        this.otherLocationsRecycler = otherLocationsRecycler;
        this.refreshBinding = refreshBinding;
        this.swipeRefresh = swipeRefresh;
        this.textLiveLocationRecommended = textLiveLocationRecommended;
        this.textLiveLocationHeader = textLiveLocationHeader;
        this.urgentInfoBannerView = urgentInfoBannerView;
        this.userResearchBinding = userResearchBinding;
        this.viewDividerLiveLocations = viewDividerLiveLocations;
        this.viewDividerUrgentInfoBanner = viewDividerUrgentInfoBanner;
    }
}
