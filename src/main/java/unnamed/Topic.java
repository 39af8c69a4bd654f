package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** An alert feed of the alert_feeds bundle: its code and the event codes it carries. */
public final class Topic implements Serializable {
    @SerializedName("id")
    private String id;

    @SerializedName("events")
    private List<Integer> ids = new ArrayList<>();

    public final String getId() {
        return id;
    }

    public final List<Integer> getIds() {
        return ids;
    }
}
