package unnamed;

import com.google.gson.annotations.SerializedName;
import com.garmerex.arc.hzd.lib.models.SeverityLevelData;
import java.util.List;

/**
 * The alert severity levels of severity_levels.json, read from the "data" list of its bundle file.
 */
public final class SeverityLevelsBundle {
    @SerializedName("data")
    private List<SeverityLevelData> data;

    public final List<SeverityLevelData> getData() {
        return this.data;
    }
}
