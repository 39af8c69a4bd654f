/*
 * Shows a location title with an icon and an optional localized subtitle, built from an inflated
 * layout whose three child views are required. The constructor binds the views, sets title and
 * subtitle to "" and then applies the XML attributes through the setters. Each setter stores its
 * value in a field and pushes it to the bound view.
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

import kotlin.Pair;

import unnamed.LocationTitleBinding;
import unnamed.Strings;
import unnamed.ViewFinder;

public final class LocationTitleView extends LinearLayout {

    public final LocationTitleBinding binding;

    public LocationTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View inflate = LayoutInflater.from(context).inflate(R.layout.location_title_view, this, false);
        addView(inflate);
        // Resolve the child views, failing with the missing view's resource name
        int id = R.id.location_icon;
        ImageView iconView = (ImageView) ViewFinder.findChildViewById(R.id.location_icon, inflate);
        if (iconView != null) {
            id = R.id.location_name;
            TextView nameView = (TextView) ViewFinder.findChildViewById(R.id.location_name, inflate);
            if (nameView != null) {
                id = R.id.location_place;
                TextView placeView = (TextView) ViewFinder.findChildViewById(R.id.location_place, inflate);
                if (placeView != null) {
                    binding = new LocationTitleBinding((LinearLayout) inflate, iconView, nameView, placeView);
                    title = "";
                    subtitle = "";
                    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.LocationTitleView, 0, 0);
                    setTitle(a.getString(R.styleable.LocationTitleView_title));
                    setSubtitle(a.getString(R.styleable.LocationTitleView_subtitle));
                    setIcon(a.getDrawable(R.styleable.LocationTitleView_icon));
                    a.recycle();
                    return;
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final LocationTitleBinding getBinding() {
        return binding;
    }

    public String title;

    public final String getTitle() {
        return title;
    }

    public final void setTitle(String value) {
        title = value;
        binding.title.setText(value);
    }

    public String subtitle;

    public final String getSubtitle() {
        return subtitle;
    }

    public final void setSubtitle(String value) {
        subtitle = value;
        // Visibility depends on length only, so null or "" hides the subtitle while a
        // whitespace-only value still shows it.
        if (value != null && value.length() != 0) {
            binding.subtitle.setVisibility(View.VISIBLE);
        } else {
            binding.subtitle.setVisibility(View.GONE);
        }
        // The displayed text is the LOCATION_LABEL_NAME_NO_STATE string, given the value (or ""
        // for null) as LOCATION_NAME. getSubtitle still returns the raw value.
        binding.subtitle.setText(Strings.localize("LOCATION_LABEL_NAME_NO_STATE", new Pair<>("LOCATION_NAME", value == null ? "" : value)));
    }

    public Drawable icon;

    public final Drawable getIcon() {
        return icon;
    }

    public final void setIcon(Drawable value) {
        icon = value;
        binding.icon.setImageDrawable(value);
    }

    /**
     * Takes a color int and applies it to the inflated root, not to this outer layout.
     */
    public final void setBackground(int color) {
        binding.root.setBackgroundColor(color);
    }
}
