package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The modules of modules.json, read from the "data" list of its bundle file.
 */
public final class ModulesBundle {
    @SerializedName("data")
    private List<ModuleData> data;

    public final List<ModuleData> getData() {
        return this.data;
    }
}
