/*
 * A single GeoJSON position; the no-argument constructor leaves it null.
 */
package com.garmerex.geojson;

public class Point extends GeoJsonObject {
    private LngLatAlt coordinates;

    public Point() {}

    public Point(double longitude, double latitude) {
        coordinates = new LngLatAlt(longitude, latitude);
    }

    public LngLatAlt getCoordinates() {
        return coordinates;
    }
}
