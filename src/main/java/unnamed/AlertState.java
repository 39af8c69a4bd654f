package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** An alert event of the alert_events bundle: its event code, name key and category. */
public final class AlertState implements Serializable {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("category")
    private int category;

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final int getCategory() {
        return category;
    }
}
