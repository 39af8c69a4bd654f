// Stand-in for Google Maps' TileOverlayOptions (play-services-maps needs Play services' renderer, which no machine here has).
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {
    private TileProvider tileProvider;
    private float zIndex;
    private float transparency;
    private boolean visible = true;
    private boolean fadeIn = true;

    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        this.tileProvider = tileProvider;
        return this;
    }

    public TileOverlayOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    /**
     * No check here, unlike the library, which throws IllegalArgumentException for a value outside
     * 0 to 1.
     */
    public TileOverlayOptions transparency(float transparency) {
        this.transparency = transparency;
        return this;
    }

    public TileOverlayOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public TileOverlayOptions fadeIn(boolean fadeIn) {
        this.fadeIn = fadeIn;
        return this;
    }

    public TileProvider getTileProvider() { return tileProvider; }
    public float getZIndex() { return zIndex; }
    public float getTransparency() { return transparency; }
    public boolean isVisible() { return visible; }
    public boolean getFadeIn() { return fadeIn; }
}
