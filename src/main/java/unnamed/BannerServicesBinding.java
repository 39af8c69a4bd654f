package unnamed;

import android.view.View;
import android.widget.TextView;

import com.garmerex.arc.hzd.R;
import com.google.android.material.card.MaterialCardView;

/**
 * The services banner card (layout view_banner_services) shown on the location and alert details
 * screens: the card (root, container) and its title (title, bannerTitle).
 */
public final class BannerServicesBinding {
    public final MaterialCardView root;
    public final MaterialCardView container;
    public final TextView title;
    public final TextView bannerTitle;

    public BannerServicesBinding(MaterialCardView root, TextView title) {
        this.root = root;
        this.container = root;
        this.title = title;
        this.bannerTitle = title;
    }

    public static BannerServicesBinding bind(View view) {
        TextView title = (TextView) ViewFinder.findViewByIdRecursive(R.id.banner_title, view);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.banner_title)));
        }
        return new BannerServicesBinding((MaterialCardView) view, title);
    }
}
