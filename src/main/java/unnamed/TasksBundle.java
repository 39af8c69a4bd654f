package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The checklist tasks of tasks.json, read from the "data" list of its bundle file.
 */
public final class TasksBundle {
    @SerializedName("data")
    private List<Tag> data;

    public final List<Tag> getData() {
        return this.data;
    }
}
