package com.garmerex.alerts.model;

import java.util.Arrays;

import lombok.Generated;

import unnamed.FileNameUtils;
import com.google.gson.annotations.SerializedName;

/**
 * Defines a registered user.
 */
public class User extends Model {
	private static final long serialVersionUID = 1807029729318693622L;
	
	@SerializedName("class") private String cls = "User";
	@SerializedName("id") protected String id = "";
	
	@SerializedName("devices") protected Device[] devices = {};
	
	/**
	 * List of monitored locations
	 */
	@SerializedName("locations") protected MonitoredLocation[] locations = {};
	
	@Generated
	public User() {super();}
	
	public final Device[] getDevices() {
		return devices;
	}
	
	public final String getId() {
		return id;
	}
	
	public final MonitoredLocation[] getLocations() {
		return locations;
	}
	
	@Override
	public final boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof User)) return false;
		User other = (User) o;
		if (cls == null ? other.cls != null : !cls.equals(other.cls)) return false;
		if (id == null ? other.id != null : !id.equals(other.id)) return false;
		if (!Arrays.deepEquals(devices, other.devices)) return false;
		if (!Arrays.deepEquals(locations, other.locations)) return false;
		return true;
	}
	
	@Override
	public final int hashCode() {
		int result = 59 + (cls == null ? 43 : cls.hashCode());
		result = result * 59 + (id == null ? 43 : id.hashCode());
		result = result * 59 + Arrays.deepHashCode(devices);
		return result * 59 + Arrays.deepHashCode(locations);
	}
	
	@Override
	public final String toString() {
		return FileNameUtils.buildWithString(new StringBuilder("User(cls=").append(cls).append(", id=").append(id)
				.append(", devices=").append(Arrays.deepToString(devices)).append(", locations="),
				Arrays.deepToString(locations), ")");
	}
}
