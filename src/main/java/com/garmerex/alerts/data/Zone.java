/*
 * Gson-mapped area: localized name, GeoJSON region, and whitelist and blacklist integer lists.
 */
package com.garmerex.alerts.data;

import com.garmerex.geojson.GeoJsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Without Lombok there are no getters or setters; fields are reachable only from this package or
 * subclasses, and Gson fills them by reflection.
 */
public class Zone implements Serializable {
    private static final long serialVersionUID = -5318257007873254993L;
    @SerializedName("name")
    protected LocaleString name;
    @SerializedName("region")
    protected GeoJsonObject region;
    @SerializedName("whitelist")
    protected List<Integer> whitelist = new ArrayList<>();
    @SerializedName("blacklist")
    protected List<Integer> blacklist = new ArrayList<>();
}
