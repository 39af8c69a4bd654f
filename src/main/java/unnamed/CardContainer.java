/*
 * Looks up five child views of an inflated row by id under a root view and keeps them beside that
 * root, so callers reach them without searching again. Construction through bind either yields
 * every view or throws.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of layout link_cta_view: a row with an icon, a title, a subtitle and a chevron. */
public final class CardContainer {
    public final View root;
    public final LinearLayout container;
    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView chevron;

    public CardContainer(View root, LinearLayout container, ImageView icon, TextView title, TextView subtitle, ImageView chevron) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.chevron = chevron;
    }

    public static CardContainer bind(View root) {
        // The order of these ids fixes each view's slot in the array. Reordering them means
        // changing the casts in the return statement to match.
        int[] ids = {com.garmerex.arc.hzd.R.id.link_container, com.garmerex.arc.hzd.R.id.link_icon, com.garmerex.arc.hzd.R.id.link_title,
                com.garmerex.arc.hzd.R.id.link_subtitle, com.garmerex.arc.hzd.R.id.link_chevron};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findViewByIdRecursive(ids[i], root);
            if (views[i] == null) {
                // The first id with no view ends the loop with an exception naming that resource,
                // so no half-bound holder is ever returned.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new CardContainer(root, (LinearLayout) views[0], (ImageView) views[1], (TextView) views[2], (TextView) views[3], (ImageView) views[4]);
    }
}
