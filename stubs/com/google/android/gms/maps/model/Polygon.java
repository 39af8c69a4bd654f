// Stand-in for Google Maps' Polygon (play-services-maps needs Play services' renderer, which no machine here has).
package com.google.android.gms.maps.model;

import java.util.List;

public final class Polygon {
    private final PolygonOptions options;
    private final List<Polygon> owner;
    private Object tag;

    public Polygon(PolygonOptions options, List<Polygon> owner) {
        this.options = options;
        this.owner = owner;
    }

    public List<LatLng> getPoints() { return options.getPoints(); }
    public List<List<LatLng>> getHoles() { return options.getHoles(); }
    public int getFillColor() { return options.getFillColor(); }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }

    public void remove() {
        owner.remove(this);
    }
}
