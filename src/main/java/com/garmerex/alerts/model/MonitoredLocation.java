/*
 * Gson-mapped monitored place with identifier, name, address, GeoJSON region, an option object and
 * a settings array; Lombok adds accessors.
 */
package com.garmerex.alerts.model;

import com.garmerex.geojson.GeoJsonObject;
import com.garmerex.alerts.v2.MonitoredLocationOption;
import com.garmerex.alerts.v2.MonitoredLocationSetting;

import java.security.SecureRandom;

import lombok.Data;
import lombok.EqualsAndHashCode;

import com.google.gson.annotations.SerializedName;

@EqualsAndHashCode(callSuper = false)
@Data
public class MonitoredLocation extends Model {
    private static final long serialVersionUID = -6916004388934627009L;
    @SerializedName("class")
    private String cls = "Location";
    @SerializedName("identifier")
    protected String identifier = "";
    @SerializedName("name")
    protected String name = "";
    @SerializedName("address")
    protected String address = "";
    @SerializedName("region")
    protected GeoJsonObject region;
    @SerializedName("options")
    protected MonitoredLocationOption options = new MonitoredLocationOption();
    @SerializedName("settings")
    protected MonitoredLocationSetting[] settings = new MonitoredLocationSetting[0];

    /**
     * Gson calls this constructor, so a parsed location first gets a random identifier, replaced
     * when the JSON has one; radix 36 gives up to 13 digits, with a minus sign for negative
     * values.
     */
    public MonitoredLocation() {
        // Random base-36 identifier for a new location
        identifier = Long.toString(new SecureRandom().nextLong(), 36);
    }
}
