/*
 * A GeoJSON feature: an optional id, one geometry of any GeoJsonObject kind, and a properties map
 * that starts empty rather than null.
 */
package com.garmerex.geojson;

import java.util.HashMap;
import java.util.Map;

public class Feature extends GeoJsonObject {
    private String id;
    private GeoJsonObject geometry;
    private Map<String, Object> properties = new HashMap<>();

    public String getId() {
        return id;
    }

    public GeoJsonObject getGeometry() {
        return geometry;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}
