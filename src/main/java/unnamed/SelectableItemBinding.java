/*
 * Holds the views of one overlay list row: the root layout, a check indicator, and title and
 * subtitle text views. It also keeps a kind number exactly as given, and getRoot exposes the root
 * as a plain View.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of view_overlay_select, one row of the overlay list. */
public final class SelectableItemBinding {
    public final LinearLayout root;
    public final ImageView checkedIndicator;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * kind is only stored; nothing in this class reads it.
     */
    public final int kind;

    public SelectableItemBinding(LinearLayout root, ImageView checkedIndicator, TextView subtitleText, TextView titleText, int kind) {
        this.root = root;
        this.checkedIndicator = checkedIndicator;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.kind = kind;
    }

    public View getRoot() {
        return root;
    }
}
