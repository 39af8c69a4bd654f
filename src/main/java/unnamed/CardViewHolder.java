/*
 * Holds references to the child views of a card screen that may come from either of two layouts,
 * one rooted in a ConstraintLayout and one in a CoordinatorLayout. Each constructor takes one
 * layout's views and records which layout it was in layoutType, so callers read the same public
 * fields whichever layout was inflated. getRoot reads that tag to return the root as its concrete
 * layout class.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.garmerex.arc.hzd.lib.views.InputFieldView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class CardViewHolder implements ViewRootHolder {
    // 0 for the ConstraintLayout layout, 1 for the CoordinatorLayout layout
    public final int layoutType;

    public final ViewGroup root;

    public final TextView titleView;

    public final TextView subtitleView;

    /**
     * A MaterialCardView in the ConstraintLayout layout but an InputFieldView in the
     * CoordinatorLayout one, so code that needs a concrete type must check layoutType first.
     */
    public final ViewGroup secondaryCard;

    public final TextView labelView;

    public final TextView valueView;

    public final ViewGroup tertiaryCard;

    public final TextView captionView;

    public final TextView footerView;

    public final ImageView iconView;

    /**
     * A plain TextView in layout 0 and an InputFieldView in layout 1.
     */
    public final View actionView;

    /**
     * A TextView in layout 0 but a CircularProgressIndicator in layout 1.
     */
    public final View progressView;

    public final ImageView imageView;

    /**
     * A MaterialCardView in layout 0 and a Button in layout 1.
     */
    public final View cardView;

    public CardViewHolder(ConstraintLayout root, ImageView iconView, ImageView imageView, MaterialCardView cardView,
            TextView titleView, TextView subtitleView, MaterialCardView secondaryCard, TextView labelView,
            TextView valueView, MaterialCardView tertiaryCard, TextView captionView, TextView footerView,
            TextView actionView, TextView progressView) {
        this.layoutType = 0;
        this.root = root;
        this.iconView = iconView;
        this.imageView = imageView;
        this.cardView = cardView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.secondaryCard = secondaryCard;
        this.labelView = labelView;
        this.valueView = valueView;
        this.tertiaryCard = tertiaryCard;
        this.captionView = captionView;
        this.footerView = footerView;
        this.actionView = actionView;
        this.progressView = progressView;
    }

    /**
     * The parameter order differs from the other constructor, so arguments must follow this
     * signature rather than the field order.
     */
    public CardViewHolder(CoordinatorLayout root, ShapeableImageView imageView, Button cardView, TextView titleView,
            ImageView iconView, InputFieldView secondaryCard, InputFieldView tertiaryCard, InputFieldView actionView,
            TextView subtitleView, CircularProgressIndicator progressView, TextView labelView, TextView valueView,
            TextView captionView, TextView footerView) {
        this.layoutType = 1;
        this.root = root;
        this.imageView = imageView;
        this.cardView = cardView;
        this.titleView = titleView;
        this.iconView = iconView;
        this.secondaryCard = secondaryCard;
        this.tertiaryCard = tertiaryCard;
        this.actionView = actionView;
        this.subtitleView = subtitleView;
        this.progressView = progressView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.captionView = captionView;
        this.footerView = footerView;
    }

    @Override
    public View getRoot() {
        // layoutType is final and set only by the constructors, so each cast matches the type
        // stored in root; any value other than 0 takes the CoordinatorLayout branch.
        switch (this.layoutType) {
            case 0:
                return (ConstraintLayout) this.root;
            default:
                return (CoordinatorLayout) this.root;
        }
    }
}
