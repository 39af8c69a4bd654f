/*
 * Holds the timestamp and version that Gson reads from the JSON keys "timestamp" and "version",
 * with value equality over both fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
public final class ManifestMeta {

    /**
     * Gson sets these fields by reflection since there are no setters; a missing key leaves 0.
     */
    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("version")
    private int version;

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final int getVersion() {
        return this.version;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ManifestMeta)) {
            return false;
        }
        ManifestMeta manifestMeta = (ManifestMeta) obj;
        if (this.timestamp != manifestMeta.timestamp) {
            return false;
        }
        return this.version == manifestMeta.version;
    }

    public final int hashCode() {
        // Adds version's hash to 31 times timestamp's hash, using the same two fields that equals
        // compares.
        return Integer.hashCode(this.version)
                + ((Long.hashCode(this.timestamp) * 31));
    }

    public final String toString() {
        return "ManifestMeta(timestamp="
                + this.timestamp
                + ", version="
                + this.version
                + ")";
    }
}
