package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The media index of media.json: each image's id, url, alt text and timestamp.
 */
public final class BundleObject {
    @SerializedName("data")
    private List<MediaData> media;

    public final List<MediaData> getMedia() {
        return this.media;
    }
}
