/*
 * Turns the selected map overlay into a request parameter. applyTo reads the overlay's key and
 * adds "overlay" with a short lowercase value; keys outside the seven listed add nothing, so the
 * builder is left as it was.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class SelectedOverlay implements BannerParams {
    public final Direction overlay;

    public SelectedOverlay(Direction direction) {
        // A null overlay is rejected here, so applyTo can read its key without a null check.
        Intrinsics.checkNotNullParameter(direction, "overlay");
        this.overlay = direction;
    }

    @Override
    public final void applyTo(ParamBuilder paramBuilder) {
        String str;
        // Switching on a String throws NullPointerException if the key is null.
        switch (this.overlay.key) {
            case "RainMap":
                str = "rain";
                break;
            case "SnowMap":
                str = "snow";
                break;
            case "None":
                str = "none";
                break;
            case "RadarMap":
                str = "radar";
                break;
            case "WindspeedMap":
                // For example, "WindspeedMap" puts overlay=wind_speed into the builder.
                str = "wind_speed";
                break;
            case "CloudMap":
                str = "clouds";
                break;
            case "HurricaneTracker":
                str = "hurricane";
                break;
            default:
                // Returning here, rather than breaking, skips the put below, so unknown overlays
                // send no parameter at all.
                return;
        }
        paramBuilder.put("overlay", str);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedOverlay)) {
            return false;
        }
        SelectedOverlay selectedOverlay = (SelectedOverlay) obj;
        // Equality depends only on the wrapped overlay, matching hashCode below.
        if (!Intrinsics.areEqual(this.overlay, selectedOverlay.overlay)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.overlay.hashCode();
    }

    public final String toString() {
        return "SelectedOverlay(overlay=" + this.overlay + ")";
    }
}
