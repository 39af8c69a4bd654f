package com.garmerex.geojson;

import java.io.Serializable;

/** A GeoJSON geometry or feature; its JSON "type" is the simple class name (see GeoJsonTypeAdapter). */
public abstract class GeoJsonObject implements Serializable {
}
