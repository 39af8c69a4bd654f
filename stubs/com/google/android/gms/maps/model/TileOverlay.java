// Stand-in for Google Maps' TileOverlay (play-services-maps needs Play services' renderer, which no machine here has).
package com.google.android.gms.maps.model;

import java.util.List;

/** A tile overlay kept by the stand-in map; getTile asks its provider, as the renderer would. */
public final class TileOverlay {
    private final TileOverlayOptions options;
    private final List<TileOverlay> owner;
    private boolean visible;

    public TileOverlay(TileOverlayOptions options, List<TileOverlay> owner) {
        this.options = options;
        this.owner = owner;
        visible = options.isVisible();
    }

    /** Stand-in only: the tile the renderer would draw at x, y, zoom. */
    public Tile getTile(int x, int y, int zoom) {
        return options.getTileProvider().getTile(x, y, zoom);
    }

    public void clearTileCache() {
    }

    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public float getZIndex() { return options.getZIndex(); }

    public void remove() {
        owner.remove(this);
    }
}
