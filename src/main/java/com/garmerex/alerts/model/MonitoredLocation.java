package com.garmerex.alerts.model;

import com.garmerex.geojson.GeoJsonObject;

import java.security.SecureRandom;

import lombok.Data;
import lombok.EqualsAndHashCode;

import unnamed.MS;

@EqualsAndHashCode(callSuper = false)
@Data
public class MonitoredLocation extends Model {
    private static final long serialVersionUID = -6916004388934627009L;
    @MS("class")
    private String cls = "Location";
    @MS("identifier")
    protected String identifier = "";
    @MS("name")
    protected String name = "";
    @MS("address")
    protected String address = "";
    @MS("region")
    protected GeoJsonObject region;
    @MS("options")
    protected MonitoredLocationOption options = new MonitoredLocationOption();
    @MS("settings")
    protected MonitoredLocationSetting[] settings = new MonitoredLocationSetting[0];

    /**
     * Each new instance overwrites the "" initializer, and equality includes the identifier.
     */
    public MonitoredLocation() {
        // Random base-36 identifier for a new location
        identifier = Long.toString(new SecureRandom().nextLong(), 36);
    }
}
