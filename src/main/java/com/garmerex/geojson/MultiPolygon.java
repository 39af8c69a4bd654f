/*
 * Stores polygons as lists of rings of positions and can return them as Polygon objects.
 */
package com.garmerex.geojson;

import java.util.ArrayList;
import java.util.List;

public class MultiPolygon extends GeoJsonObject {
    private List<List<List<LngLatAlt>>> coordinates = new ArrayList<>();

    public List<List<List<LngLatAlt>>> getCoordinates() {
        return coordinates;
    }

    /** Each member as a Polygon (its rings). */
    public List<Polygon> getPolygons() {
        // Each new Polygon gets the same ring lists, not copies, so changing a ring's points
        // through one also changes the other. With no members, the result is an empty list.
        List<Polygon> polygons = new ArrayList<>();
        for (List<List<LngLatAlt>> rings : coordinates) {
            Polygon polygon = new Polygon();
            polygon.getCoordinates().addAll(rings);
            polygons.add(polygon);
        }
        return polygons;
    }
}
