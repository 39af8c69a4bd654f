/*
 * Holds the views of the service list screen as public final fields, set once in the constructor.
 * Some fields are second names for one view: root for rootView, locationCard for contentContainer,
 * and swipeRefresh for refreshLayout. Code can reach such a view through either name and gets the
 * same object.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;

/**
 * The views of the service list (fragment_eoc_service_list). Its root is the refresh layout;
 * locationCard is the content below it, servicesList the service types and facilitiesList the
 * facilities sorted by distance.
 */
public final class EocServiceListBinding {
    public final SwipeRefreshLayout rootView;
    /**
     * Same object as rootView, so a change made through either name shows on both.
     */
    public final SwipeRefreshLayout root;
    public final TextView allServices;
    public final TextView browseByType;
    public final MaterialButton changeLocationButton;
    public final LinearLayout contentContainer;
    /**
     * Not a view of its own: this is the contentContainer argument under a second name.
     */
    public final LinearLayout locationCard;
    public final ImageView locationIcon;
    public final TextView locationName;
    public final RecyclerView servicesList;
    public final RecyclerView facilitiesList;
    public final TextView showingServicesNear;
    public final TextView sortedByDistance;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Taken from the refreshLayout argument, not from rootView, so it matches rootView only if the
     * caller passes the same layout twice.
     */
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Twelve views come in and fifteen fields are filled. No argument is checked for null, so a
     * null view shows up only when its field is used.
     */
    public EocServiceListBinding(SwipeRefreshLayout rootView, TextView allServices, TextView browseByType,
                                 MaterialButton changeLocationButton, LinearLayout contentContainer, ImageView locationIcon,
                                 TextView locationName, RecyclerView servicesList, RecyclerView facilitiesList,
                                 TextView showingServicesNear, TextView sortedByDistance, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.root = rootView;
        this.allServices = allServices;
        this.browseByType = browseByType;
        this.changeLocationButton = changeLocationButton;
        this.contentContainer = contentContainer;
        this.locationCard = contentContainer;
        this.locationIcon = locationIcon;
        this.locationName = locationName;
        this.servicesList = servicesList;
        this.facilitiesList = facilitiesList;
        this.showingServicesNear = showingServicesNear;
        this.sortedByDistance = sortedByDistance;
        this.refreshLayout = refreshLayout;
        this.swipeRefresh = refreshLayout;
    }
}
