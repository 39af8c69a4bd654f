/*
 * Holds a loaded drawable, whether it was sampled, and the data source it came from, as an
 * immutable value. Equality and hashing use all three fields, so two results match only when they
 * agree on each one.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;

import coil.decode.DataSource;

/**
 * A loaded drawable together with its sampling flag and the source it came from.
 */
public final class DrawableResult extends xq {
    public final Drawable drawable;
    public final boolean isSampled;
    public final DataSource dataSource;

    public DrawableResult(Drawable drawable, boolean isSampled, DataSource dataSource) {
        this.drawable = drawable;
        this.isSampled = isSampled;
        this.dataSource = dataSource;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DrawableResult)) return false;
        DrawableResult that = (DrawableResult) other;
        // Drawables are compared with equals, null-tolerant through areEqual, while data sources
        // are compared by identity, which works for enum constants.
        if (!Intrinsics.areEqual(this.drawable, that.drawable)) return false;
        if (this.isSampled != that.isSampled) return false;
        return this.dataSource == that.dataSource;
    }

    @Override
    public final int hashCode() {
        // Folds the drawable hash and the sampled flag through combine, then adds the source hash;
        // a null drawable or source would throw here.
        return ((FileNameUtils.combine(this.drawable.hashCode() * 31, 31, this.isSampled)
                + this.dataSource.hashCode()));
    }
}
