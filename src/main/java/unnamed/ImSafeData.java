package unnamed;

import com.google.gson.annotations.SerializedName;

/** The saved I'm safe message and whether to share the location with it (file safe.bin). */
public final class ImSafeData {
    @SerializedName("message")
    private final String message;
    @SerializedName("share_location")
    private final boolean shareLocation;

    public ImSafeData(String message, boolean shareLocation) {
        this.message = message;
        this.shareLocation = shareLocation;
    }

    /** The defaults: no message, location not shared (mask of defaulted arguments, all here). */
    public ImSafeData(int defaultsMask) {
        this("", false);
    }

    public final String getMessage() {
        return this.message;
    }

    public final boolean getShareLocation() {
        return this.shareLocation;
    }
}
