// Stand-in for Google Maps' GoogleMapOptions (play-services-maps needs Play services' renderer, which no machine here has).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public final class GoogleMapOptions {
    private CameraPosition camera;
    private int mapType = GoogleMap.MAP_TYPE_NORMAL;
    private boolean liteMode;
    private String mapId;
    private Integer backgroundColor;

    public GoogleMapOptions camera(CameraPosition camera) { this.camera = camera; return this; }
    public GoogleMapOptions mapType(int mapType) { this.mapType = mapType; return this; }
    public GoogleMapOptions liteMode(boolean liteMode) { this.liteMode = liteMode; return this; }
    public GoogleMapOptions mapId(String mapId) { this.mapId = mapId; return this; }
    public GoogleMapOptions backgroundColor(Integer color) { backgroundColor = color; return this; }

    public CameraPosition getCamera() { return camera; }
    public int getMapType() { return mapType; }
    /**
     * Unset lite mode reads false here; the library gives null for an option that was never set.
     */
    public Boolean getLiteMode() { return liteMode; }
    public String getMapId() { return mapId; }
    public Integer getBackgroundColor() { return backgroundColor; }
}
