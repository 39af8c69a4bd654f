/*
 * Pairs one alert with the monitored locations it applies to, as an immutable value mapped to JSON
 * keys by SerializedName. Equality and hashing cover both parts.
 */
package com.garmerex.arc.hzd.lib.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmerex.alerts.v2.Alert;
import com.garmerex.alerts.v2.MonitoredLocation;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class UserAlertData implements Serializable {
    private static final long serialVersionUID = 2428448565674791369L;
    @SerializedName("alert") private final Alert alert;
    @SerializedName("locations") private final List<MonitoredLocation> locations;

    public UserAlertData(@NonNull final Alert alert, @NonNull final List<MonitoredLocation> locations) {
        this.alert = alert;
        this.locations = locations;
    }

    /**
     * Builds a new instance that shares the source's Alert object but uses the given list; the
     * source is left unchanged.
     */
    public static UserAlertData copyWithLocations(@NonNull final UserAlertData source, @NonNull final List<MonitoredLocation> locations) {
        return new UserAlertData(source.getAlert(), locations);
    }

    @NonNull public Alert getAlert() { return alert; }
    /**
     * Returns the stored list itself, so changes made through it show in this object and in its
     * hash.
     */
    @NonNull public List<MonitoredLocation> getLocations() { return locations; }

    @NonNull
    @Override
    public String toString() {
        return "UserAlertData(" +
                "alert=" + alert +
                ", locations=" + locations +
                ')';
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) return true;
        if (!(o instanceof UserAlertData)) return false;
        final UserAlertData that = (UserAlertData) o;
        return Objects.equals(alert, that.alert) &&
                Objects.equals(locations, that.locations);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as alert * 31 + locations, consistent with equals comparing the
        // same two fields.
        return alert.hashCode() * 31 + locations.hashCode();
    }
}
