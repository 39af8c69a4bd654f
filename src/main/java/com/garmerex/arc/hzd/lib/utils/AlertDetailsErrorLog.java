/*
 * Records one failure while an alert's details were being shown: a description of the issue, the
 * time, and whichever identifiers, region, zones and API error code were available. Values are set
 * once in the constructor and mapped to JSON keys by the SerializedName annotations. equals,
 * hashCode and toString all cover the same seven fields, so two logs with identical contents
 * compare equal.
 */
package com.garmerex.arc.hzd.lib.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmerex.geojson.GeoJsonObject;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Data structure for providing key information and error details on what data was loaded when
 * the app encountered an error viewing an alert's details.
 */
final class AlertDetailsErrorLog {
    /**
     * issue and time are the only fields that must be non-null, because hashCode calls their
     * hashCode directly.
     */
    @SerializedName("issue") private final String issue;
    /**
     * Boxed, so it can be null when no event id is supplied.
     */
    @SerializedName("eventId") private final Integer eventId;
    @SerializedName("alertId") private final String alertId;
    @SerializedName("alertRegion") private final GeoJsonObject alertRegion;
    @SerializedName("alertZones") private final List<String> alertZones;
    /**
     * Null when no API error code is supplied.
     */
    @SerializedName("apiErrorCode") private final Integer apiErrorCode;
    @SerializedName("time") private final String time;

    public AlertDetailsErrorLog(
            @NonNull final String issue,
            @Nullable final Integer eventId,
            @Nullable final String alertId,
            @Nullable final GeoJsonObject alertRegion,
            @Nullable final List<String> alertZones,
            @Nullable final Integer apiErrorCode,
            @NonNull final String time
    ) {
        this.issue = issue;
        this.eventId = eventId;
        this.alertId = alertId;
        this.alertRegion = alertRegion;
        this.alertZones = alertZones;
        this.apiErrorCode = apiErrorCode;
        this.time = time;
    }

    @NonNull
    @Override
    public String toString() {
        return "AlertDetailsErrorLog(" +
                "issue=" + issue +
                ", eventId=" + eventId +
                ", alertId=" + alertId +
                ", alertRegion=" + alertRegion +
                ", alertZones=" + alertZones +
                ", apiErrorCode=" + apiErrorCode +
                ", time=" + time +
                ')';
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) return true;
        if (!(o instanceof AlertDetailsErrorLog)) return false;
        AlertDetailsErrorLog that = (AlertDetailsErrorLog) o;
        return Objects.equals(this.issue, that.issue) &&
                Objects.equals(this.eventId, that.eventId) &&
                Objects.equals(this.alertId, that.alertId) &&
                Objects.equals(this.alertRegion, that.alertRegion) &&
                Objects.equals(this.alertZones, that.alertZones) &&
                Objects.equals(this.apiErrorCode, that.apiErrorCode) &&
                Objects.equals(this.time, that.time);
    }

    @Override
    public int hashCode() {
        int result = this.issue.hashCode();
        // Each nullable field adds 0 when null. For example, with only issue and time set, the
        // result is issue.hashCode() multiplied by 31 six times, plus time.hashCode().
        result = 31 * result + (this.eventId == null ? 0 : this.eventId.hashCode());
        result = 31 * result + (this.alertId == null ? 0 : this.alertId.hashCode());
        result = 31 * result + (this.alertRegion == null ? 0 : this.alertRegion.hashCode());
        result = 31 * result + (this.alertZones == null ? 0 : this.alertZones.hashCode());
        result = 31 * result + (this.apiErrorCode == null ? 0 : this.apiErrorCode.hashCode());
        result = 31 * result + this.time.hashCode();
        return result;
    }

}
