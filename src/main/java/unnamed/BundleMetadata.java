package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One bundle listed in the manifest: its id (the registry key), where to download it, and the
 * timestamp of its current version.
 */
public final class BundleMetadata {
    @SerializedName("id")
    private String id;

    @SerializedName("url")
    private String url;

    @SerializedName("timestamp")
    private long timestamp;

    public final String getId() {
        return this.id;
    }

    public final String getUrl() {
        return this.url;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
