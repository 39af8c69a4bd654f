package com.garmerex.alerts.v2;

import com.garmerex.geojson.GeoJsonObject;
import com.garmerex.geojson.Point;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import lombok.Generated;
import lombok.NonNull;

import unnamed.FileNameUtils;
import com.google.gson.annotations.SerializedName;

public class MonitoredLocation implements Serializable {
	private static final long serialVersionUID = -6916004388934627009L;
	
	@SerializedName("class") private final String className = "Location";
	
	/** Internal identifier of the location, null by default */
	@SerializedName("id") protected Long id = null;
	
	/** Identity string of the location, random by default */
	@SerializedName("identifier") protected String identifier = Long.toString(new SecureRandom().nextLong(), 36);
	
	/** User-defined descriptor */
	@SerializedName("name") protected String name = "";
	
	/** Address of the location */
	@SerializedName("address") protected String address = "";
	
	/** Region of the location */
	@NonNull @SerializedName("region") protected GeoJsonObject region;
	
	/** Options of the location */
	@NonNull @SerializedName("options") protected MonitoredLocationOption options = new MonitoredLocationOption();
	
	/** Per-location settings */
	@NonNull @SerializedName("settings") protected List<MonitoredLocationSetting> settings = new ArrayList<MonitoredLocationSetting>();
	
	/** List of zone identifiers that this location monitors */
	@SerializedName("monitored_zones") protected List<String> monitoredZones = new ArrayList<String>();
	
	@Generated
	public MonitoredLocation() {}
	
	public MonitoredLocation(String identifier, String name, String address, GeoJsonObject region,
			MonitoredLocationOption options, ArrayList<MonitoredLocationSetting> settings, List<String> monitoredZones) {
		if (region == null) {
			throw new NullPointerException("region is marked non-null but is null");
		}
		id = null;
		this.identifier = identifier;
		this.name = name;
		this.address = address;
		this.region = region;
		this.options = options;
		this.settings = settings;
		this.monitoredZones = monitoredZones;
	}
	
	public final Long getId() {
		return id;
	}
	
	public final String getIdentifier() {
		return identifier;
	}
	
	public final List<String> getMonitoredZones() {
		return monitoredZones;
	}
	
	public final String getName() {
		return name;
	}
	
	public final MonitoredLocationOption getOptions() {
		return options;
	}
	
	public final GeoJsonObject getRegion() {
		return region;
	}
	
	public final List<MonitoredLocationSetting> getSettings() {
		return settings;
	}
	
	public final void setAddress(String address) {
		this.address = address;
	}
	
	public final void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
	
	public final void setName(String name) {
		this.name = name;
	}
	
	public final void setOptions(MonitoredLocationOption options) {
		this.options = options;
	}
	
	public final void setRegion(Point region) {
		this.region = region;
	}
	
	public final void setSettings(List<MonitoredLocationSetting> settings) {
		if (settings == null) {
			throw new NullPointerException("settings is marked non-null but is null");
		}
		this.settings = settings;
	}
	
	@Override
	public final boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof MonitoredLocation)) return false;
		MonitoredLocation other = (MonitoredLocation) o;
		if (id == null ? other.id != null : !id.equals(other.id)) return false;
		if (identifier == null ? other.identifier != null : !identifier.equals(other.identifier)) return false;
		if (name == null ? other.name != null : !name.equals(other.name)) return false;
		if (address == null ? other.address != null : !address.equals(other.address)) return false;
		if (region == null ? other.region != null : !region.equals(other.region)) return false;
		if (options == null ? other.options != null : !options.equals(other.options)) return false;
		if (settings == null ? other.settings != null : !settings.equals(other.settings)) return false;
		if (monitoredZones == null ? other.monitoredZones != null : !monitoredZones.equals(other.monitoredZones)) return false;
		return true;
	}
	
	@Override
	public final int hashCode() {
		int result = 59 + (id == null ? 43 : id.hashCode());
		result = result * 59 + className.hashCode();
		result = result * 59 + (identifier == null ? 43 : identifier.hashCode());
		result = result * 59 + (name == null ? 43 : name.hashCode());
		result = result * 59 + (address == null ? 43 : address.hashCode());
		result = result * 59 + (region == null ? 43 : region.hashCode());
		result = result * 59 + (options == null ? 43 : options.hashCode());
		result = result * 59 + (settings == null ? 43 : settings.hashCode());
		return result * 59 + (monitoredZones == null ? 43 : monitoredZones.hashCode());
	}
	
	@Override
	public final String toString() {
		return FileNameUtils.buildWithObject(new StringBuilder("MonitoredLocation(className=").append(className)
				.append(", id=").append(id).append(", identifier=").append(identifier)
				.append(", name=").append(name).append(", address=").append(address)
				.append(", region=").append(region).append(", options=").append(options)
				.append(", settings=").append(settings).append(", monitoredZones="), monitoredZones, ")");
	}
}
