/*
 * Summarises one bulk update of monitored locations for error reporting: the date, the total and
 * failed counts, a short id and identifier for each success, and the full MonitoredLocation for
 * each failure. All fields are fixed in the constructor and named for JSON by SerializedName. The
 * outer class and the nested snippet both compare and hash by every field.
 */
package com.garmerex.arc.hzd.lib.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmerex.alerts.v2.MonitoredLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Data structure for providing key information and error details for a bulk update
 * of monitored locations.
 */
final class BulkUpdateErrorLog {
    @SerializedName("date") private final String date;
    /**
     * total and failed are stored as given; nothing here checks them against the sizes of the two
     * lists.
     */
    @SerializedName("total") private final int total;
    @SerializedName("failed") private final int failed;
    @SerializedName("successes") private final List<SuccessSnippet> successes;
    /**
     * Failures keep the whole location object, while successes keep only an id and an identifier.
     */
    @SerializedName("failures") private final List<MonitoredLocation> failures;

    public BulkUpdateErrorLog(
            @NonNull final String date,
            final int total,
            final int failed,
            @NonNull final ArrayList<BulkUpdateErrorLog.SuccessSnippet> successes,
            @NonNull final List<MonitoredLocation> failures
    ) {
        // The successes argument is declared as an ArrayList but stored as a List; the list object
        // itself is kept, not copied.
        this.date = date;
        this.total = total;
        this.failed = failed;
        this.successes = successes;
        this.failures = failures;
    }

    @NonNull
    @Override
    public String toString() {
        return "BulkUpdateErrorLog(" +
                "date=" + date +
                ", total=" + total +
                ", failed=" + failed +
                ", successes=" + successes +
                ", failures=" + failures +
                ')';
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) return true;
        if (!(o instanceof BulkUpdateErrorLog)) return false;
        BulkUpdateErrorLog that = (BulkUpdateErrorLog) o;
        return Objects.equals(this.date, that.date) &&
                this.total == that.total &&
                this.failed == that.failed &&
                Objects.equals(this.successes, that.successes) &&
                Objects.equals(this.failures, that.failures);
    }

    @Override
    public int hashCode() {
        // date, successes and failures are hashed directly, so all three must be non-null for
        // hashCode.
        int result = this.date.hashCode();
        result = 31 * result + Integer.hashCode(this.total);
        result = 31 * result + Integer.hashCode(this.failed);
        result = 31 * result + this.successes.hashCode();
        result = 31 * result + this.failures.hashCode();
        return result;
    }

    /**
     * Small record of a location that updated successfully; both values may be null.
     */
    public static final class SuccessSnippet {
        @SerializedName("id") private final Long id;
        @SerializedName("identifier") private final String identifier;

        public SuccessSnippet(@Nullable final Long id, @Nullable final String identifier) {
            this.id = id;
            this.identifier = identifier;
        }

        @Override
        public String toString() {
            return "SuccessSnippet(" +
                    "id=" + id +
                    ", identifier=" + identifier +
                    ')';
        }

        @Override
        public boolean equals(@Nullable final Object o) {
            if (this == o) return true;
            if (!(o instanceof SuccessSnippet)) return false;
            SuccessSnippet that = (SuccessSnippet) o;
            return Objects.equals(this.id, that.id) && Objects.equals(this.identifier, that.identifier);
        }

        @Override
        public int hashCode() {
            // A snippet with both values null hashes to 0, since 31 * 0 + 0 is 0.
            int result = this.id == null ? 0 : this.id.hashCode();
            return 31 * result + (this.identifier == null ? 0 : this.identifier.hashCode());
        }
    }

}
