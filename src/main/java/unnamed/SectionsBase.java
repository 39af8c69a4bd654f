/*
 * Gson model that wraps a list of Section read from the JSON field "data", with value equality on
 * that list.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class SectionsBase {
    @SerializedName("data")
    private List<Section> data;

    public final List<Section> getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionsBase)) {
            return false;
        }
        return Intrinsics.areEqual(this.data, ((SectionsBase) obj).data);
    }

    @Override
    public int hashCode() {
        // hashCode reads data directly, so the list must be set before hashing.
        return this.data.hashCode();
    }

    public String toString() {
        return "SectionsBase(data=" + this.data + ")";
    }
}
