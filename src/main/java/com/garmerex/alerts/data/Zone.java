package com.garmerex.alerts.data;

import com.garmerex.geojson.GeoJsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.MS;

/**
 * No Lombok here, so no accessors, equals or hashCode are generated.
 */
public class Zone implements Serializable {
    private static final long serialVersionUID = -5318257007873254993L;
    @MS("name")
    protected LocaleString name;
    @MS("region")
    protected GeoJsonObject region;
    /**
     * Both lists start empty, not null.
     */
    @MS("whitelist")
    protected List<Integer> whitelist = new ArrayList<>();
    @MS("blacklist")
    protected List<Integer> blacklist = new ArrayList<>();
}
