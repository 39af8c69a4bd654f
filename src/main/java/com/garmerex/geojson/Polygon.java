/*
 * Keeps a polygon as a list of rings: index 0 is the exterior, and the rest are holes.
 */
package com.garmerex.geojson;

import java.util.ArrayList;
import java.util.List;

/** Rings of positions: the first is the exterior, the rest are holes. */
public class Polygon extends GeoJsonObject {
    private List<List<LngLatAlt>> coordinates = new ArrayList<>();

    public List<List<LngLatAlt>> getCoordinates() {
        return coordinates;
    }

    public List<LngLatAlt> getExteriorRing() {
        // With no rings, a new list is returned and not stored, so adding to it leaves the polygon
        // unchanged.
        return coordinates.isEmpty() ? new ArrayList<>() : coordinates.get(0);
    }

    public List<List<LngLatAlt>> getHoles() {
        // A view backed by coordinates from index 1 on, so it is empty when there is only an
        // exterior, and edits to it change the polygon.
        return coordinates.isEmpty() ? new ArrayList<>() : coordinates.subList(1, coordinates.size());
    }

    public void setExteriorRing(List<LngLatAlt> ring) {
        if (coordinates.isEmpty()) {
            coordinates.add(ring);
        } else {
            coordinates.set(0, ring);
        }
    }

    /**
     * Appends at the end, so if there are no rings yet, the ring added here becomes index 0 and is
     * read as the exterior.
     */
    public void addHole(List<LngLatAlt> hole) {
        coordinates.add(hole);
    }
}
