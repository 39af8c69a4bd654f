/*
 * Holds the display-ready values for one alert card as an immutable, serializable value. The
 * constructor stores every argument unchanged and the getters hand them back. equals, hashCode and
 * toString each cover all thirteen fields in the same order. The raw Alert and its metadata travel
 * alongside the preformatted strings and icon id, so two cards are equal only when both the source
 * alert and every derived piece of text match.
 */
package com.garmerex.arc.hzd.lib.viewdata;

import com.garmerex.alerts.v2.Alert;
import com.garmerex.alerts.v2.MonitoredLocation;
import com.garmerex.arc.hzd.lib.models.AlertEventMetaData;
import com.garmerex.arc.hzd.lib.models.SeverityLevelData;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public final class AlertCardViewData implements Serializable {

	/**
	 * Part of the serialized form: a stream written with a different value fails to deserialize
	 * with InvalidClassException, so change it only when the field layout changes incompatibly.
	 */
	private static final long serialVersionUID = 2;

	private final Alert alert;
	private final AlertEventMetaData alertMeta;
	private final SeverityLevelData severity;
	private final String issuedDate;
	private final String issuedTime;
	private final String issuedBy;
	private final String expiryOrCancellationTime;
	private final String alertName;
	private final String locationText;
	/**
	 * Boxed so it may be null; equals and hashCode both treat a null id as an ordinary value
	 * rather than failing.
	 */
	private final Integer iconId;
	private final boolean isCancellation;
	private final String alertDescription;
	/**
	 * Stored by reference, not copied, so later changes the caller makes to the list show through
	 * getLocations and alter equals and hashCode.
	 */
	private final List<MonitoredLocation> locations;

	public AlertCardViewData(
		final Alert alert,
		final AlertEventMetaData alertMeta,
		final SeverityLevelData severity,
		final String issuedDate,
		final String issuedTime,
		final String issuedBy,
		final String expiryOrCancellationTime,
		final String alertName,
		final String locationText,
		final Integer iconId,
		final boolean isCancellation,
		final String alertDescription,
		final List<MonitoredLocation> locations
	) {
		this.alert = alert;
		this.alertMeta = alertMeta;
		this.severity = severity;
		this.issuedDate = issuedDate;
		this.issuedTime = issuedTime;
		this.issuedBy = issuedBy;
		this.expiryOrCancellationTime = expiryOrCancellationTime;
		this.alertName = alertName;
		this.locationText = locationText;
		this.iconId = iconId;
		this.isCancellation = isCancellation;
		this.alertDescription = alertDescription;
		this.locations = locations;
	}

	public Alert getAlert() {
		return alert;
	}

	public AlertEventMetaData getAlertMeta() {
		return alertMeta;
	}

	public String getAlertName() {
		return alertName;
	}

	public String getExpiryOrCancellationTime() {
		return expiryOrCancellationTime;
	}

	public Integer getIconId() {
		return iconId;
	}

	@Override
	public boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof AlertCardViewData)) {
			return false;
		}
		final AlertCardViewData that = (AlertCardViewData) other;
		if (!Objects.equals(this.alert, that.alert)) {
			return false;
		}
		if (!Objects.equals(this.alertMeta, that.alertMeta)) {
			return false;
		}
		if (!Objects.equals(this.severity, that.severity)) {
			return false;
		}
		if (!Objects.equals(this.issuedDate, that.issuedDate)) {
			return false;
		}
		if (!Objects.equals(this.issuedTime, that.issuedTime)) {
			return false;
		}
		if (!Objects.equals(this.issuedBy, that.issuedBy)) {
			return false;
		}
		if (!Objects.equals(this.expiryOrCancellationTime, that.expiryOrCancellationTime)) {
			return false;
		}
		if (!Objects.equals(this.alertName, that.alertName)) {
			return false;
		}
		if (!Objects.equals(this.locationText, that.locationText)) {
			return false;
		}
		if (!Objects.equals(this.iconId, that.iconId)) {
			return false;
		}
		if (this.isCancellation != that.isCancellation) {
			return false;
		}
		if (!Objects.equals(this.alertDescription, that.alertDescription)) {
			return false;
		}
		if (!Objects.equals(this.locations, that.locations)) {
			return false;
		}
		return true;
	}

	public String getLocationText() {
		return locationText;
	}

	public List<MonitoredLocation> getLocations() {
		return locations;
	}

	public SeverityLevelData getSeverity() {
		return severity;
	}

	@Override
	public int hashCode() {
		// Folds each field in with the multiply-by-31 scheme, in the same order as equals. alert,
		// severity and locations are dereferenced without a null check, so hashing expects them
		// non-null, while every other field adds 0 when null. Equal objects still get equal hashes
		// because both methods read the same fields.
		int result = alert.hashCode();
		result = 31 * result + (alertMeta == null ? 0 : alertMeta.hashCode());
		result = 31 * result + severity.hashCode();
		result = 31 * result + (issuedDate == null ? 0 : issuedDate.hashCode());
		result = 31 * result + (issuedTime == null ? 0 : issuedTime.hashCode());
		result = 31 * result + (issuedBy == null ? 0 : issuedBy.hashCode());
		result = 31 * result + (expiryOrCancellationTime == null ? 0 : expiryOrCancellationTime.hashCode());
		result = 31 * result + (alertName == null ? 0 : alertName.hashCode());
		result = 31 * result + (locationText == null ? 0 : locationText.hashCode());
		result = 31 * result + (iconId == null ? 0 : iconId.hashCode());
		// Boolean.hashCode gives 1231 for true and 1237 for false, so the flag always changes the
		// running value.
		result = 31 * result + (Boolean.valueOf(this.isCancellation).hashCode());
		result = 31 * result + (alertDescription == null ? 0 : alertDescription.hashCode());
		result = 31 * result + (this.locations.hashCode());
		return result;
	}

	public boolean isCancellation() {
		return isCancellation;
	}

	@Override
	public String toString() {
		// Prints every field, including the nested Alert and the location list through their own
		// toString, so one card can produce a long line.
		return "AlertCardViewData("
			+ "alert=" + this.alert + ", "
			+ "alertMeta=" + this.alertMeta + ", "
			+ "severity=" + this.severity + ", "
			+ "issuedDate=" + this.issuedDate + ", "
			+ "issuedTime=" + this.issuedTime + ", "
			+ "issuedBy=" + this.issuedBy + ", "
			+ "expiryOrCancellationTime=" + this.expiryOrCancellationTime + ", "
			+ "alertName=" + this.alertName + ", "
			+ "locationText=" + this.locationText + ", "
			+ "iconId=" + this.iconId + ", "
			+ "isCancellation=" + this.isCancellation + ", "
			+ "alertDescription=" + this.alertDescription + ", "
			+ "locations=" + this.locations
			+ ")";
	}

}
