/*
 * Holds any GeoJsonObjects as geometries. The list starts empty, and the getter returns the list
 * itself, not a copy.
 */
package com.garmerex.geojson;

import java.util.ArrayList;
import java.util.List;

public class GeometryCollection extends GeoJsonObject {
    private List<GeoJsonObject> geometries = new ArrayList<>();

    public List<GeoJsonObject> getGeometries() {
        return geometries;
    }
}
