/*
 * Holds the service badge card and its views, each set once by the constructor.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/** The views of the service badges (view_eoc_service_badges): three icons and the "+N" count. */
public final class ServiceBadgesBinding {
    public final MaterialCardView root;
    public final ImageView first;
    /**
     * more comes between first and second in the constructor's parameters, so the arguments must
     * be passed in that order or the views end up swapped.
     */
    public final TextView more;
    public final ImageView second;
    public final ImageView third;

    public ServiceBadgesBinding(MaterialCardView root, ImageView first, TextView more, ImageView second, ImageView third) {
        this.root = root;
        this.first = first;
        this.more = more;
        this.second = second;
        this.third = third;
    }
}
