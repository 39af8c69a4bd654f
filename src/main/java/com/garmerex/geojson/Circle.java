/*
 * A GeoJSON object for a circle, built from a longitude, latitude and radius. getCoordinates and
 * getCenter return the same position.
 */
package com.garmerex.geojson;

/** A centre point with a radius. */
public class Circle extends GeoJsonObject {
    private LngLatAlt coordinates;
    private double radius;

    /**
     * Leaves the centre null and the radius 0.
     */
    public Circle() {}

    public Circle(double longitude, double latitude, double radius) {
        coordinates = new LngLatAlt(longitude, latitude);
        this.radius = radius;
    }

    public LngLatAlt getCoordinates() {
        return coordinates;
    }

    public LngLatAlt getCenter() {
        return coordinates;
    }

    public double getRadius() {
        return radius;
    }
}
