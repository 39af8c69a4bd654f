package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The plan tags of tags.json, read from the "data" list of its bundle file.
 */
public final class TagsBundle {
    @SerializedName("data")
    private List<Category2> data;

    public final List<Category2> getData() {
        return this.data;
    }
}
