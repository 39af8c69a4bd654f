package com.garmerex.alerts.v2;

import java.io.Serializable;

import lombok.Generated;

import com.google.gson.annotations.SerializedName;

public class AlertOption implements Serializable {
	private static final long serialVersionUID = -8399167654654894024L;
	@SerializedName("pinned") protected boolean pinned = false; ///< User flag indicating whether the alert is pinned
	
	@Generated
	public AlertOption() {}
	
	@Override
	public final boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof AlertOption)) return false;
		AlertOption other = (AlertOption) o;
		return pinned == other.pinned;
	}
	
	@Override
	public final int hashCode() {
		return 59 + (pinned ? 79 : 97);
	}
	
	@Override
	public final String toString() {
		return "AlertOption(pinned=" + pinned + ")";
	}
}
