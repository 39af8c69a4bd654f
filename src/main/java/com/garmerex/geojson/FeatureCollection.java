/*
 * A GeoJSON collection of features. Its list starts empty, and the getter returns the list itself,
 * so callers can add to it.
 */
package com.garmerex.geojson;

import java.util.ArrayList;
import java.util.List;

public class FeatureCollection extends GeoJsonObject {
    private List<Feature> features = new ArrayList<>();

    public List<Feature> getFeatures() {
        return features;
    }
}
