package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The checklists of checklists.json, read from the "data" list of its bundle file.
 */
public final class ChecklistsBundle {
    @SerializedName("data")
    private List<ModuleItem> data;

    public final List<ModuleItem> getData() {
        return this.data;
    }
}
