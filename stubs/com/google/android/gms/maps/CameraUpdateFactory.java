// Stand-in for Google Maps' CameraUpdateFactory (play-services-maps needs Play services' renderer, which no machine here has).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(map -> position);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate(map -> {
            CameraPosition c = map.getCameraPosition();
            return new CameraPosition(target, c.zoom, c.tilt, c.bearing);
        });
    }

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(map -> new CameraPosition(target, zoom, 0f, 0f));
    }

    /**
     * Zoom is not clamped here; the library holds it between the map's minimum and maximum levels.
     */
    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate(map -> {
            CameraPosition c = map.getCameraPosition();
            return new CameraPosition(c.target, zoom, c.tilt, c.bearing);
        });
    }

    public static CameraUpdate zoomIn() {
        return new CameraUpdate(map -> zoomTo(map.getCameraPosition().zoom + 1f).move.apply(map));
    }

    public static CameraUpdate zoomOut() {
        return new CameraUpdate(map -> zoomTo(map.getCameraPosition().zoom - 1f).move.apply(map));
    }

    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // A map not yet laid out uses the 1080 by 1920 fallback here; the library throws
        // IllegalStateException instead.
        return newLatLngBounds(bounds, 0, 0, padding);
    }

    /** Centres on the bounds at the largest zoom that fits them in the map (or width by height) less the padding. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate(map -> {
            int w = (width > 0 ? width : map.getWidth()) - 2 * padding;
            int h = (height > 0 ? height : map.getHeight()) - 2 * padding;
            double lngSpan = bounds.northeast.longitude - bounds.southwest.longitude;
            if (lngSpan < 0) lngSpan += 360.0;
            double dx = lngSpan / 360.0 * Projection.TILE_SIZE;
            double dy = Math.abs(Projection.worldY(bounds.southwest.latitude) - Projection.worldY(bounds.northeast.latitude));
            double zx = dx <= 0 ? 21 : Math.log(Math.max(w, 1) / dx) / Math.log(2);
            double zy = dy <= 0 ? 21 : Math.log(Math.max(h, 1) / dy) / Math.log(2);
            float zoom = (float) Math.max(2, Math.min(21, Math.min(zx, zy)));
            return new CameraPosition(bounds.getCenter(), zoom, 0f, 0f);
        });
    }
}
