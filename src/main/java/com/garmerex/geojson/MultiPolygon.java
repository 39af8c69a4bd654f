package com.garmerex.geojson;

import java.util.ArrayList;
import java.util.List;

public class MultiPolygon extends GeoJsonObject {
    private List<List<List<LngLatAlt>>> coordinates = new ArrayList<>();

    public List<List<List<LngLatAlt>>> getCoordinates() {
        return coordinates;
    }
}
