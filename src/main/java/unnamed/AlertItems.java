/*
 * Holds one alert category as Gson reads it; AlertEvent reports its id as the alert_category
 * analytics parameter.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** An alert category of the alert_categories bundle: its name key, icon media id, hazard and event codes. */
public final class AlertItems implements Serializable {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("icon")
    private int iconId;

    @SerializedName("hazard")
    private int hazardId;

    /**
     * Gson uses the implicit constructor, so a category without an events key keeps this empty
     * list, but an explicit null in the JSON leaves null.
     */
    @SerializedName("events")
    private List<Integer> eventIds = new ArrayList<>();

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final int getIconId() {
        return iconId;
    }

    public final int getHazardId() {
        return hazardId;
    }

    public final List<Integer> getEventIds() {
        return eventIds;
    }
}
