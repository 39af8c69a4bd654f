/*
 * Gson-mapped hazard descriptor that also resolves its own display resources from raw JSON values.
 * The colour string goes through ViewFinder.parseColourOr together with a theme colour, and the
 * name goes through Strings.localize. The icon id becomes a media cache key whose bitmap, if
 * present, is tinted white. equals, hashCode and toString cover all seven fields.
 */
package com.garmerex.arc.hzd.lib.models;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.garmerex.arc.hzd.R;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import unnamed.ViewFinder;
import com.google.gson.annotations.SerializedName;
import unnamed.MediaCache;
import unnamed.Strings;

/**
 * A descriptor for a given hazard type, including how to display info related to it (name, icon...),
 * and what modules relate to them.
 */
public final class HazardData implements Serializable {
    private static final long serialVersionUID = 2L;

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("icon")
    private int icon;

    /**
     * Gson fills this with an ArrayList of module ids. getModules hands out that same list, so
     * changes made by a caller show up in equals and hashCode.
     */
    @SerializedName("modules")
    private List<Integer> modules;

    @SerializedName("image")
    private int image;

    @SerializedName("color")
    private String colour;

    @SerializedName("order")
    private Integer order;


    public final int getId() {
        return this.id;
    }

    public final int getImage() {
        return this.image;
    }

    public final List<Integer> getModules() {
        return this.modules;
    }

    public final int getBackgroundColor(final Context context) {
        // The power_outage_bg colour is resolved through the context on every call, even when the
        // JSON colour string is present.
        return ViewFinder.parseColourOr(context.getColor(R.color.power_outage_bg), this.colour);
    }

    /// returns the name of this hazard after being localised
    public final String getLocalizedName() {
        Strings strings = Strings.instance;
        return Strings.localize(this.name);
    }

    public final Drawable getIconDrawable(final Context context, final Resources resources) {
        // The int icon id becomes the cache key by its decimal text, so icon 42 looks up "42". A
        // missing JSON icon leaves 0 and looks up "0".
        final Bitmap localFile = MediaCache.loadBitmap(context, String.valueOf(this.icon));
        Drawable drawable;
        if (localFile != null) {
            drawable = new BitmapDrawable(resources, localFile);
            // Only the cached bitmap is tinted arcWhite, resolved against the context's theme; the
            // fallback drawable keeps its own colours.
            drawable.setTint(resources.getColor(R.color.arcWhite, context.getTheme()));
        }
        else {
            drawable = context.getDrawable(R.drawable.ic_hurricane_middle);
        }

        return drawable;
    }

    public final String getName() {
        return name;
    }

    public final Integer getOrder() {
        return order;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HazardData)) {
            return false;
        }
        HazardData other = (HazardData) o;
        if (id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (icon != other.icon) {
            return false;
        }
        if (!Intrinsics.areEqual(modules, other.modules)) {
            return false;
        }
        if (image != other.image) {
            return false;
        }
        if (!Intrinsics.areEqual(colour, other.colour)) {
            return false;
        }
        if (!Intrinsics.areEqual(order, other.order)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(id) * 31;
        int withName = (hash + Objects.hashCode(name)) * 31;
        int withIcon = (withName + Integer.hashCode(icon)) * 31;
        int withModules = (withIcon + Objects.hashCode(modules)) * 31;
        int withImage = (withModules + Integer.hashCode(image)) * 31;
        int withColour = (withImage + Objects.hashCode(colour)) * 31;
        // order is added last, with no trailing * 31. For example, id 1 with every other field
        // null or 0 gives 31, then 961, 29791, 923521, 28629151 and 887503681, plus 0.
        return withColour + (order == null ? 0 : order.hashCode());
    }

    @Override
    public final String toString() {
        return "HazardData(id=" + id + ", name=" + name + ", icon=" + icon + ", modules=" + modules + ", image=" + image
                + ", colour=" + colour + ", order=" + order + ")";
    }
}
