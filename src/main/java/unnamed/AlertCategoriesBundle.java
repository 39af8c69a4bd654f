package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The alert categories of alert_categories.json, read from the "data" list of its bundle file.
 */
public final class AlertCategoriesBundle {
    @SerializedName("data")
    private List<AlertItems> data;

    public final List<AlertItems> getData() {
        return this.data;
    }
}
