// Stand-in for Google Maps' BitmapDescriptor (play-services-maps needs Play services' renderer, which no machine here has).
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

/** Says what a marker is drawn with: a drawable resource, a bitmap, or the default pin in a hue. */
public final class BitmapDescriptor {
    public final int resourceId;
    public final Bitmap bitmap;
    public final float hue;

    BitmapDescriptor(int resourceId, Bitmap bitmap, float hue) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
        this.hue = hue;
    }
}
