/*
 * Inflates view_services_sticky_banner and keeps four views: its root, the card background, the
 * services text and the dismiss button. The private constructor leaves inflate as the way to build
 * one.
 */
package com.garmerex.arc.hzd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmerex.arc.hzd.R;
import com.google.android.material.card.MaterialCardView;

/** The views of view_services_sticky_banner, the content of a ServicesStickyBannerView. */
public final class ViewServicesStickyBannerBinding {
    public final View root;
    public final MaterialCardView cardBackground;
    public final TextView textServices;
    public final ImageView buttonDismiss;

    private ViewServicesStickyBannerBinding(View root) {
        this.root = root;
        // findViewById gives null for an absent id; these fields are not checked.
        cardBackground = root.findViewById(R.id.card_background);
        textServices = root.findViewById(R.id.text_services);
        buttonDismiss = root.findViewById(R.id.button_dismiss);
    }

    /** With attachToParent the parent holds the inflated layout; root is that layout either way. */
    public static ViewServicesStickyBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added by hand, so root is the layout itself.
        // A call with attachToParent true would return parent instead.
        View view = inflater.inflate(R.layout.view_services_sticky_banner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new ViewServicesStickyBannerBinding(view);
    }
}
