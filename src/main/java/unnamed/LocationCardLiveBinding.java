package unnamed;

import android.widget.LinearLayout;

/** Views of location_card_live: the location row, the toggle row and the loading skeleton. */
public final class LocationCardLiveBinding {
    public final LinearLayout rootView;
    public final LocationItemBinding locationItem;
    public final MonitorToggleBinding monitorToggle;
    public final AlertBinding skeleton;

    public LocationCardLiveBinding(LinearLayout rootView, LocationItemBinding locationItem, MonitorToggleBinding monitorToggle, AlertBinding skeleton) {
        this.rootView = rootView;
        this.locationItem = locationItem;
        this.monitorToggle = monitorToggle;
        this.skeleton = skeleton;
    }
}
