package com.garmerex.alerts.v2;

import com.garmerex.alerts.model.Model;
import java.util.ArrayList;
import java.util.List;

import lombok.Generated;

import unnamed.FileNameUtils;
import com.google.gson.annotations.SerializedName;

/**
 * Describes a setting applied to a monitored location
 */
public class MonitoredLocationSetting extends Model {
	private static final long serialVersionUID = -8825293622531663157L;
	
	@SerializedName("class") private String cls = "Setting";
	
	/** Event this setting applies to; -1 by default */
	@SerializedName("event") protected int event = -1;
	
	/** Feeds this setting applies to, with their languages */
	@SerializedName("feeds") protected List<LocationSettingFeed> feeds = new ArrayList<>();
	
	@SerializedName("notify") protected Object notify;
	
	@SerializedName("severity") protected Object severity;
	@SerializedName("sound") protected Object sound;
	
	@Generated
	public MonitoredLocationSetting() {super();}
	
	public final int getEvent() {
		return event;
	}
	
	public final List<LocationSettingFeed> getFeeds() {
		return feeds;
	}
	
	public final Object getNotify() {
		return notify;
	}
	
	public final Object getSeverity() {
		return severity;
	}
	
	public final Object getSound() {
		return sound;
	}

	public final void setNotify(Object notify) {
		this.notify = notify;
	}

	public final void setSound(Object sound) {
		this.sound = sound;
	}

	public final void setEvent(int event) {
		this.event = event;
	}

	public final void setSeverity(Object severity) {
		this.severity = severity;
	}

	public final void setFeeds(List<LocationSettingFeed> feeds) {
		this.feeds = feeds;
	}
	
	@Override
	public final boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof MonitoredLocationSetting)) return false;
		MonitoredLocationSetting other = (MonitoredLocationSetting) o;
		if (event != other.event) return false;
		if (cls == null ? other.cls != null : !cls.equals(other.cls)) return false;
		if (severity == null ? other.severity != null : !severity.equals(other.severity)) return false;
		if (notify == null ? other.notify != null : !notify.equals(other.notify)) return false;
		if (sound == null ? other.sound != null : !sound.equals(other.sound)) return false;
		if (feeds == null ? other.feeds != null : !feeds.equals(other.feeds)) return false;
		return true;
	}
	
	@Override
	public final int hashCode() {
		int result = 59 + event;
		result = result * 59 + (cls == null ? 43 : cls.hashCode());
		result = result * 59 + (severity == null ? 43 : severity.hashCode());
		result = result * 59 + (notify == null ? 43 : notify.hashCode());
		result = result * 59 + (sound == null ? 43 : sound.hashCode());
		return result * 59 + (feeds == null ? 43 : feeds.hashCode());
	}
	
	@Override
	public final String toString() {
		return FileNameUtils.buildWithObject(new StringBuilder("MonitoredLocationSetting(cls=").append(cls)
				.append(", event=").append(event).append(", severity=").append(severity)
				.append(", notify=").append(notify).append(", sound=").append(sound)
				.append(", feeds="), feeds, ")");
	}
}
