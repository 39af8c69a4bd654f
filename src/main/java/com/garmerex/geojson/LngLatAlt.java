/*
 * An immutable GeoJSON position whose altitude is NaN when only longitude and latitude are given.
 */
package com.garmerex.geojson;

import java.io.Serializable;

/** A GeoJSON position, written as [longitude, latitude(, altitude)]. */
public class LngLatAlt implements Serializable {
    private final double longitude;
    private final double latitude;
    private final double altitude;

    public LngLatAlt(double longitude, double latitude) {
        // NaN marks a missing altitude. Test for it with Double.isNaN, since NaN never equals
        // itself.
        this(longitude, latitude, Double.NaN);
    }

    public LngLatAlt(double longitude, double latitude, double altitude) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.altitude = altitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getAltitude() {
        return altitude;
    }
}
