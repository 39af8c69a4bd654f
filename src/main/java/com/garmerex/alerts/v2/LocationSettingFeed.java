package com.garmerex.alerts.v2;

import java.io.Serializable;

import lombok.Generated;

import unnamed.FileNameUtils;
import com.google.gson.annotations.SerializedName;

public class LocationSettingFeed implements Serializable {
	private static final long serialVersionUID = 193714693107723029L;
	
	@Generated
	public LocationSettingFeed() {}
	
	public LocationSettingFeed(String code, String language) {
		this.code = code;
		this.language = language;
	}
	
	/** The feed's code */
	@SerializedName("code") protected String code;
	
	/** The feed's language */
	@SerializedName("language") protected String language;
	
	public final String getCode() {
		return code;
	}
	
	public final String getLanguage() {
		return language;
	}
	
	public final void setLanguage(String language) {
		this.language = language;
	}
	
	@Override
	public final boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof LocationSettingFeed)) return false;
		LocationSettingFeed other = (LocationSettingFeed) o;
		if (code == null ? other.code != null : !code.equals(other.code)) return false;
		if (language == null ? other.language != null : !language.equals(other.language)) return false;
		return true;
	}
	
	@Override
	public final int hashCode() {
		int result = 59 + (code == null ? 43 : code.hashCode());
		return result * 59 + (language == null ? 43 : language.hashCode());
	}
	
	@Override
	public final String toString() {
		return FileNameUtils.buildWithString(new StringBuilder("LocationSettingFeed(code=").append(code)
				.append(", language="), language, ")");
	}
}
