/*
 * Gson- and Java-serializable value object holding extra data for an alert event: a description, a
 * severity level, an optional icon override and a list of what-now entries. equals, hashCode and
 * toString all cover the same seven fields, including id, which has no getter. Two instances that
 * differ only in id are therefore unequal.
 */
package com.garmerex.arc.hzd.lib.models;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;
import java.util.List;

import unnamed.FileNameUtils;
import com.google.gson.annotations.SerializedName;

public final class AlertEventMetaData implements Serializable {
    /**
     * Java serialization compares this value when reading, so instances written with a different
     * value fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private int id;

    @SerializedName("alert_event_id")
    private int alertEventId;

    @SerializedName("what_now")
    private List<AlertEventMetaWhatNow> whatNow;

    @SerializedName("description")
    private String description;

    /**
     * Boxed so that a missing severity_level_id stays null after Gson parsing instead of becoming
     * 0. The same holds for the icon override below.
     */
    @SerializedName("severity_level_id")
    private Integer severityLevelId;

    /**
     * The JSON key icon lands in this field. The SerializedName keeps JSON parsing working even if
     * the Java name changes.
     */
    @SerializedName("icon")
    private Integer overrideIconId;

    @SerializedName("preserve_icon")
    private boolean preserveIcon;

    public final int getAlertEventId() {
        return alertEventId;
    }

    public final String getDescription() {
        return description;
    }

    public final Integer getOverrideIconId() {
        return overrideIconId;
    }

    public final boolean isPreserveIcon() {
        return preserveIcon;
    }

    public final Integer getSeverityLevelId() {
        return severityLevelId;
    }

    public final List getWhatNow() {
        return whatNow;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AlertEventMetaData)) {
            return false;
        }
        AlertEventMetaData other = (AlertEventMetaData) o;
        if (id != other.id) {
            return false;
        }
        if (alertEventId != other.alertEventId) {
            return false;
        }
        if (!Intrinsics.areEqual(whatNow, other.whatNow)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(severityLevelId, other.severityLevelId)) {
            return false;
        }
        if (!Intrinsics.areEqual(overrideIconId, other.overrideIconId)) {
            return false;
        }
        return preserveIcon == other.preserveIcon;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(id) * 31;
        int withEventId = FileNameUtils.hashInt(alertEventId, hash, 31);
        int withWhatNow = FileNameUtils.hashList(whatNow, withEventId, 31);
        int withDescription = FileNameUtils.hashString(description, withWhatNow, 31);
        // Worked example of the tail: with withDescription 10, severityLevelId null and
        // overrideIconId 2, the steps give (10 + 0) * 31 = 310, then (310 + 2) * 31 = 9672. A
        // preserveIcon of true then adds Boolean.hashCode's 1231, for 10903.
        int withSeverity = (withDescription + (severityLevelId == null ? 0 : severityLevelId.hashCode())) * 31;
        int withIcon = (withSeverity + (overrideIconId != null ? overrideIconId.hashCode() : 0)) * 31;
        return Boolean.hashCode(preserveIcon) + withIcon;
    }

    @Override
    public final String toString() {
        return "AlertEventMetaData(id=" + id + ", alertEventId=" + alertEventId + ", whatNow=" + whatNow
                + ", description=" + description + ", severityLevelId=" + severityLevelId + ", overrideIconId="
                + overrideIconId + ", preserveIcon=" + preserveIcon + ")";
    }
}
