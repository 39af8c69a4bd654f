/*
 * Builds a tappable call-to-action row from an inflated layout, with a title, subtitle, leading
 * icon and trailing icon set from XML attributes or from setters. The constructor applies each
 * attribute through the public setters and then sets the container padding, so attribute padding
 * overrides the padding setSubtitle chose. A later call to setSubtitle resets the padding to fixed
 * dimensions and discards any custom padding from XML.
 */
package com.garmerex.arc.hzd.lib.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garmerex.arc.hzd.R;

import kotlin.text.StringsKt;

import unnamed.CardContainer;

public final class LinkCtaView extends LinearLayout {

    public final CardContainer binding;

    public LinkCtaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View inflate = LayoutInflater.from(context).inflate(R.layout.link_cta_view, this, false);
        addView(inflate);
        binding = CardContainer.bind(inflate);
        // The TypedArray is recycled in finally, so it is released even when a setter throws.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LinkCtaView, 0, 0);
        try {
            setTitle(a.getString(R.styleable.LinkCtaView_title));
            setSubtitle(a.getString(R.styleable.LinkCtaView_subtitle));
            setLeadingIcon(a.getDrawable(R.styleable.LinkCtaView_leadingIcon));
            setTrailingIcon(a.getDrawable(R.styleable.LinkCtaView_trailingIcon));
            int defaultPadding = context.getResources().getDimensionPixelSize(R.dimen.padding_200);
            // Vertical padding falls back to cta_vertical_padding and horizontal padding to
            // padding_200, and both sides of each axis get the same value.
            int verticalPadding = a.getDimensionPixelSize(R.styleable.LinkCtaView_verticalPadding, context.getResources().getDimensionPixelSize(R.dimen.cta_vertical_padding));
            int horizontalPadding = a.getDimensionPixelSize(R.styleable.LinkCtaView_horizontalPadding, defaultPadding);
            binding.container.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        } finally {
            a.recycle();
        }
    }

    public final void setTitle(String title) {
        ((TextView) binding.title).setText(title);
    }

    public final void setSubtitle(String text) {
        int defaultPadding = this.getContext().getResources().getDimensionPixelSize(R.dimen.padding_200);
        int smallPadding = this.getContext().getResources().getDimensionPixelSize(R.dimen.cta_vertical_padding);
        int largeVerticalPadding = this.getContext().getResources().getDimensionPixelSize(R.dimen.large_vertical_padding);
        // Null or blank text hides the subtitle and uses the smaller vertical padding, so a value
        // of "  " counts as blank. Any visible text shows the subtitle with large_vertical_padding
        // above and below.
        if (text == null || StringsKt.isBlank(text)) {
            binding.subtitle.setVisibility(View.GONE);
            binding.container.setPadding(defaultPadding, smallPadding, defaultPadding, smallPadding);
        } else {
            binding.subtitle.setVisibility(View.VISIBLE);
            ((TextView) binding.subtitle).setText(text);
            binding.container.setPadding(defaultPadding, largeVerticalPadding, defaultPadding, largeVerticalPadding);
        }
    }

    public final void setLeadingIcon(Drawable icon) {
        if (icon == null) {
            binding.icon.setVisibility(View.GONE);
        } else {
            ((ImageView) binding.icon).setImageDrawable(icon);
            binding.icon.setVisibility(View.VISIBLE);
        }
    }

    public final void setTrailingIcon(Drawable icon) {
        // A null icon is replaced by the default chevron drawable rather than hiding the view;
        // setChevronVisible is what hides it.
        if (icon == null) {
            icon = this.getContext().getDrawable(R.drawable.red_chevron_white_background_active);
        }
        ((ImageView) binding.chevron).setImageDrawable(icon);
    }

    public final void setVisible(boolean visible) {
        binding.root.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setChevronVisible(boolean visible) {
        binding.chevron.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The listener goes on the inner container, while clickability is set on this outer view.
     */
    public final void setClickListener(OnClickListener listener) {
        setClickable(true);
        binding.container.setOnClickListener(listener);
    }
}
