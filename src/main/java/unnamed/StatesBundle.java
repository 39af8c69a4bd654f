package unnamed;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The US states of states.json, read from the "data" list of its bundle file.
 */
public final class StatesBundle {
    @SerializedName("data")
    private List<State> data;

    public final List<State> getData() {
        return this.data;
    }
}
