/*
 * Holds the values sent with a request about one alert and converts them into form field entries.
 * Four values come from the caller; the version code, version name, app identifier, component and
 * package name are fixed in the constructor. toFields pairs eight of the nine values with numeric
 * field ids in a fixed order, while equals, hashCode and toString cover all nine.
 */
package com.garmerex.arc.hzd.lib.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Objects;

import unnamed.FormField;
import com.google.gson.annotations.SerializedName;
import kotlin.collections.CollectionsKt;

/** Request details for an alert, which can be converted into a list of form fields. */
final class RequestBody {
    @SerializedName("alertId") private final String alertId;
    @SerializedName("appVersionCode") private final String appVersionCode;
    @SerializedName("appVersionName") private final String appVersionName;
    @SerializedName("appIdentifier") private final String appIdentifier;
    @SerializedName("component") private final String component;
    @SerializedName("deviceId") private final String deviceId;
    @SerializedName("packageName") private final String packageName;
    @SerializedName("pushToken") private final String pushToken;
    @SerializedName("userId") private final String userId;

    /**
     * Argument order is alertId, deviceId, pushToken, userId, which differs from the field order,
     * so callers must follow this signature.
     */
    public RequestBody(final String alertId, final String deviceId, final String pushToken, final String userId) {
        this.alertId = alertId;
        // These five values are the same for every instance, so two bodies can differ only in
        // alertId, deviceId, pushToken and userId.
        this.appVersionCode = "502000";
        this.appVersionName = "5.2.0";
        this.appIdentifier = "YOUR_APP_IDENTIFIER";
        this.component = "android";
        this.deviceId = deviceId;
        this.packageName = "com.garmerex.arc.hzd";
        this.pushToken = pushToken;
        this.userId = userId;
    }

    /** Pairs each value with its form field id; the package name is not included. */
    public List toFields() {
        // The entries keep array order, alertId first and userId last; the raw List return type
        // means callers see the elements as Object.
        return CollectionsKt.listOf(new FormField.Entry[]{
                new FormField.Entry(4420248567825L, this.alertId),
                new FormField.Entry(4419767509777L, this.appVersionCode),
                new FormField.Entry(4419767494801L, this.appVersionName),
                new FormField.Entry(4419759350033L, this.appIdentifier),
                new FormField.Entry(4419752142481L, this.component),
                new FormField.Entry(4419759355793L, this.deviceId),
                new FormField.Entry(4419759314833L, this.pushToken),
                new FormField.Entry(4419767533969L, this.userId)
        });
    }

    @NonNull
    @Override
    public String toString() {
        // Prints all nine fields, the five fixed ones included.
        return "RequestBody(" +
                "alertId=" + alertId +
                ", appVersionCode=" + appVersionCode +
                ", appVersionName=" + appVersionName +
                ", appIdentifier=" + appIdentifier +
                ", component=" + component +
                ", deviceId=" + deviceId +
                ", packageName=" + packageName +
                ", pushToken=" + pushToken +
                ", userId=" + userId +
                ')';
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) return true;
        if (!(o instanceof RequestBody)) return false;
        final RequestBody that = (RequestBody) o;
        return Objects.equals(alertId, that.alertId) &&
                Objects.equals(appVersionCode, that.appVersionCode) &&
                Objects.equals(appVersionName, that.appVersionName) &&
                Objects.equals(appIdentifier, that.appIdentifier) &&
                Objects.equals(component, that.component) &&
                Objects.equals(deviceId, that.deviceId) &&
                Objects.equals(packageName, that.packageName) &&
                Objects.equals(pushToken, that.pushToken) &&
                Objects.equals(userId, that.userId);
    }

    @Override
    public int hashCode() {
        // Every field is hashed without a null check, so hashCode requires non-null alertId,
        // deviceId, pushToken and userId, while equals accepts nulls through Objects.equals.
        int result = alertId.hashCode();
        result = 31 * result + appVersionCode.hashCode();
        result = 31 * result + appVersionName.hashCode();
        result = 31 * result + appIdentifier.hashCode();
        result = 31 * result + component.hashCode();
        result = 31 * result + deviceId.hashCode();
        result = 31 * result + packageName.hashCode();
        result = 31 * result + pushToken.hashCode();
        result = 31 * result + userId.hashCode();
        return result;
    }
}
