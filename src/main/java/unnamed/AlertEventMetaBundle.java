package unnamed;

import com.google.gson.annotations.SerializedName;
import com.garmerex.arc.hzd.lib.models.AlertEventMetaData;
import java.util.List;

/**
 * The alert event metadata of alert_event_meta.json, read from the "data" list of its bundle file.
 */
public final class AlertEventMetaBundle {
    @SerializedName("data")
    private List<AlertEventMetaData> data;

    public final List<AlertEventMetaData> getData() {
        return this.data;
    }
}
