package unnamed;

import com.google.gson.annotations.SerializedName;
import com.garmerex.arc.hzd.lib.models.HazardData;
import java.util.List;

/**
 * The hazards of hazards.json, read from the "data" list of its bundle file.
 */
public final class HazardsBundle {
    @SerializedName("data")
    private List<HazardData> data;

    public final List<HazardData> getData() {
        return this.data;
    }
}
