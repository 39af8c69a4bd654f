/*
 * Holds the root and the two text views of one inflated card as final fields, set once by the
 * constructor.
 */
package unnamed;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Views of layout view_urgent_info_banner that the card fills. */
public final class UrgentInfoCardBinding {
    public final ConstraintLayout root;
    public final TextView subtitle;
    public final TextView title;

    public UrgentInfoCardBinding(ConstraintLayout root, TextView subtitle, TextView title) {
        this.root = root;
        this.subtitle = subtitle;
        this.title = title;
    }
}
