/*
 * Holds one severity level as read from JSON and turns its stored strings into what views show: a
 * localised name, colour ints and an icon. The colour getters and both icon methods take an
 * isUnknownSeverity flag that swaps in neutral colour resources or a neutral tint. When the flag
 * is off, the stored colours fall back to the two neutral constants. The no-argument constructor
 * builds the unknown level, whose hex colours match those constants, and instances compare by all
 * six fields.
 */
package com.garmerex.arc.hzd.lib.models;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmerex.arc.hzd.R;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;
import unnamed.MediaCache;
import unnamed.MediaData;
import unnamed.Strings;
import unnamed.ViewFinder;

public final class SeverityLevelData implements Serializable {
    private static final long serialVersionUID = 1;

    /** Fallback foreground colour, used when {@link #foregroundColour} cannot be used. */
    public static final int neutralForegroundColour = Color.rgb(109, 108, 111);
    /** Fallback background colour, used when {@link #backgroundColour} cannot be used. */
    public static final int neutralBackgroundColour = Color.rgb(244, 244, 244);

    @SerializedName("id") private final int id;
    @SerializedName("order") private final int order;
    /**
     * A key passed to Strings.get by getName, not display text; toString prints this raw key.
     */
    @SerializedName("name") private final String name;
    /**
     * Kept as a colour string, like the hex form set in the no-argument constructor, and parsed on
     * each getter call rather than stored as an int.
     */
    @SerializedName("colour") private final String foregroundColour;
    @SerializedName("background_colour") private final String backgroundColour;
    /**
     * May be null, in which case loadIcon hides the image view and applyIconDrawable clears the
     * text view's compound drawables.
     */
    @SerializedName("icon") private final String icon;

    /**
     * Gson can call a no-argument constructor before filling fields from JSON, so keys missing
     * from the JSON keep these unknown-level values.
     */
    public SeverityLevelData() {
        // This is an 'unknown' SeverityLevel, which is used as a fallback when the severity of the alert's content is unclear
        this.id = -1;
        // Integer.MAX_VALUE is the largest int, so no other level's order can be greater than this
        // one.
        this.order = Integer.MAX_VALUE;
        this.name = "ALERT_DETAILS_FALLBACK_SEVERITY_NAME";
        this.foregroundColour = "#6D6C6F";
        this.backgroundColour = "#F4F4F4";
        this.icon = null;
    }

    /**
     * Resolves the stored name key through Strings.get on each call; nothing is cached here.
     */
    public final String getName() { return Strings.get(this.name); }

    public final int getBackgroundColour(final Context context, final boolean isUnknownSeverity) {
        // The unknown flag wins over stored data: neutral200 is returned even when
        // backgroundColour holds a usable value.
        if (isUnknownSeverity) {
            return context.getColor(R.color.neutral200);
        }
        // Passes the neutral constant as the fallback argument to parseColourOr together with the
        // stored string.
        return ViewFinder.parseColourOr(neutralBackgroundColour, this.backgroundColour);
    }

    public final int getForegroundColour(final Context context, final boolean isUnknownSeverity) {
        if (isUnknownSeverity) {
            return context.getColor(R.color.neutral400);
        }
        return ViewFinder.parseColourOr(neutralForegroundColour, this.foregroundColour);
    }

    public final String getIcon() { return this.icon; }
    /** Always attempts to load an image, regardless of any unknown severity checks. */
    public final void loadIcon(final Context context, final ImageView imageView, final boolean isUnknownSeverity) {
        // Visibility is set on both paths, so a view reused for another level doesn't keep the
        // state from an earlier call.
        if (this.icon == null) {
            imageView.setVisibility(View.GONE);
            return;
        }

        imageView.setVisibility(View.VISIBLE);
        MediaCache.showMedia(context, this.icon, imageView);

        // The cache lookup may yield null, in which case there is no alt text and the image is
        // marked unimportant for accessibility below.
        final MediaData severityIconData = (MediaData) MediaCache.data
                .get(this.icon);
        final String iconAltText = severityIconData != null ? severityIconData.getAltText() : null;
        final String loadedIconAltText = iconAltText != null
                ? Strings.get(iconAltText)
                : null;

        // Alt text is used only when Strings.get returns a non-null value that differs from the
        // raw alt text; an unchanged or null result hides the image from accessibility instead of
        // announcing the raw string.
        if (loadedIconAltText != null && !loadedIconAltText.equals(iconAltText)) {
            imageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            imageView.setContentDescription(loadedIconAltText);
        } else {
            imageView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        }

        // Only the tint depends on the unknown flag; setting null in the other branch removes a
        // tint left by an earlier call on the same view.
        if (isUnknownSeverity) {
            imageView.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.neutral400)));
        } else {
            imageView.setImageTintList(null);
        }
    }

    /** Applies the {@link #getIcon() loaded severity icon} to the {@link TextView}'s compound drawables. */
    public final void applyIconDrawable(final Context context, final TextView textView, final boolean isUnknownSeverity, final int width, final int height) {
        if (this.icon == null) {
            // Four zero resource ids remove every compound drawable from the text view.
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            return;
        }
        final Bitmap image = MediaCache.loadBitmap(textView.getContext(), this.icon);
        // mutate gives this drawable its own state, so the tint below affects only it and not
        // other drawables built from shared state.
        Drawable loadedIcon = image != null
                ? new BitmapDrawable(textView.getContext().getResources(), image).mutate()
                : null;
        if (loadedIcon != null) {
            // width and height are dimension resource ids, not pixels, resolved through the
            // context argument. The bitmap comes from the text view's context instead. Bounds must
            // be set because setCompoundDrawables, unlike the intrinsic-bounds variant, draws with
            // the drawable's own bounds.
            loadedIcon.setBounds(0, 0, context.getResources().getDimensionPixelSize(width), context.getResources().getDimensionPixelSize(height));
            if (isUnknownSeverity) {
                loadedIcon.setTint(context.getColor(R.color.neutral400));
            }
        }
        // Puts the icon in the left slot and clears the other three; a failed bitmap load leaves
        // loadedIcon null, which clears all four.
        textView.setCompoundDrawables(loadedIcon, null, null, null);
    }

    public final int getId() { return this.id; }
    public final int getOrder() { return this.order; }

    @Override
    public String toString() {
        // Prints the raw name key, not the localised text from getName.
        return "SeverityLevelData(id=" + this.id + ", order=" + this.order + ", name=" + this.name + ", foregroundColour="
                + this.foregroundColour + ", backgroundColour=" + this.backgroundColour + ", icon=" + this.icon + ')';
    }

    @Override
    public int hashCode() {
        // Folds the same six fields that equals compares as 31 * result + field hash; only icon
        // gets a null check.
        int result = Integer.hashCode(this.id);
        result = 31 * result + Integer.hashCode(this.order);
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.foregroundColour.hashCode();
        result = 31 * result + this.backgroundColour.hashCode();
        result = 31 * result + (this.icon == null ? 0 : this.icon.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof SeverityLevelData)) return false;
        SeverityLevelData that = (SeverityLevelData) other;
        if (this.id != that.id) return false;
        if (this.order != that.order) return false;
        if (!Objects.equals(this.name, that.name)) return false;
        if (!Objects.equals(this.foregroundColour, that.foregroundColour)) return false;
        if (!Objects.equals(this.backgroundColour, that.backgroundColour)) return false;
        if (!Objects.equals(this.icon, that.icon)) return false;
        return true;
    }
}
