package com.garmerex.alerts.v2;

import com.garmerex.alerts.model.Model;
import java.util.ArrayList;
import java.util.List;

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
	
	@SerializedName("devices") protected List<Device> devices = new ArrayList<>();
	
	/**
	 * List of monitored locations
	 */
	@SerializedName("locations") protected List<MonitoredLocation> locations = new ArrayList<>();
	
	@Generated
	public User() {super();}
	
	public final List<Device> getDevices() {
		return devices;
	}
	
	public final String getId() {
		return id;
	}
	
	public final List<MonitoredLocation> getLocations() {
		return locations;
	}
	
	public final void setLocations(List<MonitoredLocation> locations) {
		this.locations = locations;
	}
	
	@Override
	public final boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof User)) return false;
		User other = (User) o;
		if (cls == null ? other.cls != null : !cls.equals(other.cls)) return false;
		if (id == null ? other.id != null : !id.equals(other.id)) return false;
		if (!devices.equals(other.devices)) return false;
		if (!locations.equals(other.locations)) return false;
		return true;
	}
	
	@Override
	public final int hashCode() {
		int result = 59 + (cls == null ? 43 : cls.hashCode());
		result = result * 59 + (id == null ? 43 : id.hashCode());
		result = result * 59 + devices.hashCode();
		return result * 59 + locations.hashCode();
	}
	
	@Override
	public final String toString() {
		return FileNameUtils.buildWithString(new StringBuilder("User(cls=").append(cls).append(", id=").append(id)
				.append(", devices=").append(devices).append(", locations="),
				String.valueOf(locations), ")");
	}
}
