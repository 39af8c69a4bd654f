package com.garmerex.alerts.v2;

import java.io.Serializable;

import lombok.Generated;

import unnamed.FileNameUtils;
import com.google.gson.annotations.SerializedName;

/**
 * Data class that defines a registered device.
 */
public class Device implements Serializable {
	private static final long serialVersionUID = -8548357116893957731L;
	@SerializedName("class") final private String className = "Device";
	@SerializedName("idiom") final protected String idiom = "android";
	@SerializedName("name") protected String name; ///< Common name of the device
	@SerializedName("identifier") protected String identifier; ///< The unique identity string
	
	/**
	 * Push notification token
	 */
	@SerializedName("token") protected String token;
	
	/**
	 * System identifier
	 */
	@SerializedName("system") protected String system;
	
	@SerializedName("storm_id") protected String storm_id;
	
	@Generated
	public Device() {}
	
	public Device(String name, String identifier, String token, String system) {
		this.name = name;
		this.identifier = identifier;
		this.token = token;
		this.system = system;
		storm_id = null;
	}
	
	public final String getIdentifier() {
		return identifier;
	}
	
	public final String getToken() {
		return token;
	}
	
	public final void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
	
	public final void setToken(String token) {
		this.token = token;
	}
	
	/**
	 * Sets {@link #name name} to the device model reported by Android OS.
	 */
	public final void setNameFromModel() {
		name = android.os.Build.MODEL;
	}
	
	/**
	 * Device system string including version
	 */
	public final void setSystemArcStorm() {
		system = "ARC_STORM-1-8";
	}
	
	@Override
	public final boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof Device)) return false;
		Device other = (Device) o;
		if (name == null ? other.name != null : !name.equals(other.name)) return false;
		if (identifier == null ? other.identifier != null : !identifier.equals(other.identifier)) return false;
		if (token == null ? other.token != null : !token.equals(other.token)) return false;
		if (system == null ? other.system != null : !system.equals(other.system)) return false;
		if (storm_id == null ? other.storm_id != null : !storm_id.equals(other.storm_id)) return false;
		return true;
	}
	
	@Override
	public final int hashCode() {
		int result = 59 + className.hashCode();
		result = result * 59 + idiom.hashCode();
		result = result * 59 + (name == null ? 43 : name.hashCode());
		result = result * 59 + (identifier == null ? 43 : identifier.hashCode());
		result = result * 59 + (token == null ? 43 : token.hashCode());
		result = result * 59 + (system == null ? 43 : system.hashCode());
		return result * 59 + (storm_id == null ? 43 : storm_id.hashCode());
	}
	
	@Override
	public final String toString() {
		return FileNameUtils.buildWithString(new StringBuilder("Device(className=").append(className)
				.append(", idiom=").append(idiom).append(", name=").append(name)
				.append(", identifier=").append(identifier).append(", token=").append(token)
				.append(", system=").append(system).append(", storm_id="), storm_id, ")");
	}
}
