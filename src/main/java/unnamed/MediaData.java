/*
 * Value class for a media item read by Gson. The SerializedName annotations map the JSON keys id,
 * url, type, alt_text and timestamp onto private fields. Equality, hashing and the string form all
 * cover the same five fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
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

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof MediaData)) {
            return false;
        }

        MediaData mediaData = (MediaData) other;

        // Intrinsics.areEqual is null-safe, so two null fields count as equal. The timestamp is
        // compared last, as a primitive.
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
        // Combines the fields in declaration order with the usual multiplier of 31. Only mediaId
        // is hashed without a null check; the other strings go through Objects.hashCode.
        int i = this.mediaId.hashCode() * 31;
        int i2 = (i + Objects.hashCode(this.url)) * 31;
        int i3 = (i2 + Objects.hashCode(this.mediaType)) * 31;
        int i4 = (i3 + Objects.hashCode(this.altText)) * 31;

        return Long.hashCode(this.timestamp) + i4;
    }

    @Override
    public final String toString() {
        String mediaId = this.mediaId;
        String url = this.url;
        String mediaType = this.mediaType;
        String altText = this.altText;
        long timestamp = this.timestamp;
        // Output looks like "MediaData(id=a, url=b, type=c, altText=d, timestamp=5)", with null
        // fields printed as "null".
        StringBuilder builder = new StringBuilder("MediaData(id=").append(mediaId).append(", url=").append(url).append(", type=");

        builder.append(mediaType).append(", altText=").append(altText).append(", timestamp=");

        return builder.append(timestamp)
                .append(")")
                .toString();
    }
}
