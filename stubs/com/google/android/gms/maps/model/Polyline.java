// Stand-in for Google Maps' Polyline (play-services-maps needs Play services' renderer, which no machine here has).
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polyline {
    private final PolylineOptions options;
    private final List<Polyline> owner;
    private Object tag;

    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.options = options;
        this.owner = owner;
    }

    public List<LatLng> getPoints() { return options.getPoints(); }
    public int getColor() { return options.getColor(); }
    public float getWidth() { return options.getWidth(); }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }

    public void remove() {
        owner.remove(this);
    }
}
