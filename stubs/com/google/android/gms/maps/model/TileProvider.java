// Stand-in for Google Maps' TileProvider (play-services-maps needs Play services' renderer, which no machine here has).
package com.google.android.gms.maps.model;

public interface TileProvider {
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
