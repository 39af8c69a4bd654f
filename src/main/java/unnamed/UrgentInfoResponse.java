package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * The app-notice response: the current notice, or none.
 */
public final class UrgentInfoResponse {
    @SerializedName("urgent_info")
    private UrgentInfoData urgentInfo;

    public final UrgentInfoData getUrgentInfo() {
        return this.urgentInfo;
    }
}
