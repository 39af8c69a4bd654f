/*
 * Carries the eight views of a facility card as final fields, set once by the constructor.
 */
package unnamed;

import android.widget.TextView;

import com.garmerex.arc.hzd.lib.views.EOCServiceBadgesView;
import com.google.android.material.card.MaterialCardView;

/** The views of the facility card (view_eoc_facility_card) that EOCFacilityCardView fills in. */
public final class FacilityCardBinding {
    public final MaterialCardView root;
    public final TextView address;
    public final EOCServiceBadgesView badges;
    public final TextView distance;
    public final TextView openingTime;
    public final TextView shelterTitle;
    public final TextView status;
    public final TextView title;

    /**
     * Arguments are stored exactly as given. Four TextViews follow one another in the signature
     * (openingTime, shelterTitle, status, title), so swapping two of them at a call site still
     * compiles.
     */
    public FacilityCardBinding(MaterialCardView root, TextView address, EOCServiceBadgesView badges, TextView distance,
                               TextView openingTime, TextView shelterTitle, TextView status, TextView title) {
        this.root = root;
        this.address = address;
        this.badges = badges;
        this.distance = distance;
        this.openingTime = openingTime;
        this.shelterTitle = shelterTitle;
        this.status = status;
        this.title = title;
    }
}
