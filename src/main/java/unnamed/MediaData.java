package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class MediaData {
    @SerializedName("id")
    private String mediaId;

    @SerializedName("url")
    private String url;

    @SerializedName("type")
    private String mediaType;

    @SerializedName("alt_text")
    private String altText;

    @SerializedName("timestamp")
    private long timestamp;

    public final String getAltText() {
        return this.altText;
    }

    public final String getId() {
        return this.mediaId;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Equal only when all five fields match: id, url, type, alt text and timestamp.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MediaData)) {
            return false;
        }

        MediaData mediaData = (MediaData) other;

        if (!Intrinsics.areEqual(this.mediaId, mediaData.mediaId)) {
            return false;
        } else if (!Intrinsics.areEqual(this.url, mediaData.url)) {
            return false;
        } else if (!Intrinsics.areEqual(this.mediaType, mediaData.mediaType)) {
            return false;
        } else if (!Intrinsics.areEqual(this.altText, mediaData.altText)) {
            return false;
        }

        return this.timestamp == mediaData.timestamp;
    }

    @Override
    public final int hashCode() {
        // Combines the same five fields that equals compares, with multiplier 31, so equal
        // instances hash alike.
        int i = this.mediaId.hashCode() * 31;
        int i2 = CodeHelpers.hashWithMultiplier(this.url, i, 31);
        int i3 = CodeHelpers.hashWithMultiplier(this.mediaType, i2, 31);
        int i4 = CodeHelpers.hashWithMultiplier(this.altText, i3, 31);

        return Long.hashCode(this.timestamp) + i4;
    }

    @Override
    public final String toString() {
        String mediaId = this.mediaId;
        String url = this.url;
        String mediaType = this.mediaType;
        String altText = this.altText;
        long timestamp = this.timestamp;
        StringBuilder builder = CodeHelpers.newStringBuilder("MediaData(id=", mediaId, ", url=", url, ", type=");

        CodeHelpers.appendAll(builder, mediaType, ", altText=", altText, ", timestamp=");

        return builder.append(timestamp)
                .append(")")
                .toString();
    }
}
