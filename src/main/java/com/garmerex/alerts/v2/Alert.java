package com.garmerex.alerts.v2;

import com.garmerex.alerts.data.Timestamp;
import com.garmerex.alerts.model.LocalisedContent;
import com.garmerex.geojson.GeoJsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Generated;
import lombok.NonNull;

import unnamed.FileNameUtils;
import com.google.gson.annotations.SerializedName;

public class Alert implements Serializable {
	private static final long serialVersionUID = -3672376980257495481L;
	
	@SerializedName("id") protected String id;
	@NonNull @SerializedName("timestamps") protected Timestamp timestamps = new Timestamp();
	
	@SerializedName("event") protected int event = 0; ///< Event code, 0 by default
	@SerializedName("category") protected int category = 0; ///< Category code, 0 by default
	@SerializedName("feed") protected String feed; ///< Feed identifier
	@SerializedName("description") protected String description; ///< Description of the event
	@SerializedName("language") protected String language = ""; ///< Alert language code
	@SerializedName("severity") protected double severity = -1.0; ///< Severity, -1 by default
	@SerializedName("certainty") protected double certainty = -1.0; ///< Certainty, -1 by default
	
	@SerializedName("region") protected GeoJsonObject region; ///< Region to highlight in GeoJSON format
	@SerializedName("marker") protected GeoJsonObject marker; ///< Individual marker region to highlight in GeoJSON format
	
	@NonNull @SerializedName("options") protected AlertOption options = new AlertOption();
	
	@NonNull @SerializedName("data") protected Map<String, Object> data = new HashMap<>(); ///< Additional data of the alert
	@NonNull @SerializedName("languages") protected List<String> languages = new ArrayList<>(); ///< List of localized languages for this alert
	@NonNull @SerializedName("content") protected List<LocalisedContent> content = new ArrayList<>(); ///< List of localized content
	@NonNull @SerializedName("affected_zones") protected List<String> affectedZones = new ArrayList<>(); ///< List of zones which this alert affects
	
	@Generated
	public Alert() {}
	
	public final List<String> getAffectedZones() {
		return affectedZones;
	}
	
	public final int getCategory() {
		return category;
	}
	
	public final List<LocalisedContent> getContent() {
		return content;
	}
	
	public final Map<String, Object> getData() {
		return data;
	}
	
	public final String getDescription() {
		return description;
	}
	
	public final int getEvent() {
		return event;
	}
	
	public final String getFeed() {
		return feed;
	}
	
	public final String getId() {
		return id;
	}
	
	public final String getLanguage() {
		return language;
	}
	
	public final GeoJsonObject getMarker() {
		return marker;
	}
	
	public final GeoJsonObject getRegion() {
		return region;
	}
	
	public final double getSeverity() {
		return severity;
	}
	
	public final Timestamp getTimestamps() {
		return timestamps;
	}
	
	@Override
	public final boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof Alert)) return false;
		Alert other = (Alert) o;
		if (event != other.event) return false;
		if (category != other.category) return false;
		if (Double.compare(severity, other.severity) != 0) return false;
		if (Double.compare(certainty, other.certainty) != 0) return false;
		if (id == null ? other.id != null : !id.equals(other.id)) return false;
		if (timestamps == null ? other.timestamps != null : !timestamps.equals(other.timestamps)) return false;
		if (feed == null ? other.feed != null : !feed.equals(other.feed)) return false;
		if (description == null ? other.description != null : !description.equals(other.description)) return false;
		if (language == null ? other.language != null : !language.equals(other.language)) return false;
		if (options == null ? other.options != null : !options.equals(other.options)) return false;
		if (region == null ? other.region != null : !region.equals(other.region)) return false;
		if (marker == null ? other.marker != null : !marker.equals(other.marker)) return false;
		if (data == null ? other.data != null : !data.equals(other.data)) return false;
		if (languages == null ? other.languages != null : !languages.equals(other.languages)) return false;
		if (content == null ? other.content != null : !content.equals(other.content)) return false;
		if (affectedZones == null ? other.affectedZones != null : !affectedZones.equals(other.affectedZones)) return false;
		return true;
	}
	
	@Override
	public final int hashCode() {
		int result = 59 + event;
		result = result * 59 + category;
		long severityBits = Double.doubleToLongBits(severity);
		result = result * 59 + (int) (severityBits ^ severityBits >>> 32);
		long certaintyBits = Double.doubleToLongBits(certainty);
		result = result * 59 + (int) (certaintyBits ^ certaintyBits >>> 32);
		result = result * 59 + (id == null ? 43 : id.hashCode());
		result = result * 59 + (timestamps == null ? 43 : timestamps.hashCode());
		result = result * 59 + (feed == null ? 43 : feed.hashCode());
		result = result * 59 + (description == null ? 43 : description.hashCode());
		result = result * 59 + (language == null ? 43 : language.hashCode());
		result = result * 59 + (options == null ? 43 : options.hashCode());
		result = result * 59 + (region == null ? 43 : region.hashCode());
		result = result * 59 + (marker == null ? 43 : marker.hashCode());
		result = result * 59 + (data == null ? 43 : data.hashCode());
		result = result * 59 + (languages == null ? 43 : languages.hashCode());
		result = result * 59 + (content == null ? 43 : content.hashCode());
		return result * 59 + (affectedZones == null ? 43 : affectedZones.hashCode());
	}
	
	@Override
	public final String toString() {
		return FileNameUtils.buildWithObject(new StringBuilder("Alert(id=").append(id)
				.append(", timestamps=").append(timestamps).append(", event=").append(event)
				.append(", category=").append(category).append(", feed=").append(feed)
				.append(", description=").append(description).append(", language=").append(language)
				.append(", severity=").append(severity).append(", certainty=").append(certainty)
				.append(", options=").append(options).append(", region=").append(region)
				.append(", marker=").append(marker).append(", data=").append(data)
				.append(", languages=").append(languages).append(", content=").append(content)
				.append(", affectedZones="), affectedZones, ")");
	}
}
