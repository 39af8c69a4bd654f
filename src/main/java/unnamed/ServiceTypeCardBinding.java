package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmerex.arc.hzd.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of the service type card (view_eoc_service_type_card): a card with an icon and a title.
 * The services banner of the location picker is the same card, its icon the accessory.
 */
public final class ServiceTypeCardBinding {
    public final MaterialCardView root;
    public final ImageView icon;
    public final TextView title;
    public final int kind;
    public final MaterialCardView cardView;
    public final TextView titleView;
    public final ImageView accessoryView;

    public ServiceTypeCardBinding(MaterialCardView root, ImageView icon, TextView title, int kind) {
        this.root = root;
        this.icon = icon;
        this.title = title;
        this.kind = kind;
        this.cardView = root;
        this.titleView = title;
        this.accessoryView = icon;
    }

    public static ServiceTypeCardBinding bind(View view) {
        int missingId = R.id.icon;
        ImageView icon = (ImageView) ViewFinder.findById(R.id.icon, view);
        if (icon != null) {
            missingId = R.id.title;
            TextView title = (TextView) ViewFinder.findById(R.id.title, view);
            if (title != null) {
                return new ServiceTypeCardBinding((MaterialCardView) view, icon, title, 1);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
