package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The alert events of alert_events.json, read from the "data" list of its bundle file.
 */
public final class AlertEventsBundle {
    @SerializedName("data")
    private List<AlertState> data;

    public final List<AlertState> getData() {
        return this.data;
    }
}
