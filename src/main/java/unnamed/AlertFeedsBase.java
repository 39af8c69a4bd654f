/*
 * Gson-mapped holder for a list of Topic entries read from the JSON "data" field, with equality,
 * hashing and toString based on that list. The list can be null; hashCode then returns 0 and
 * equals treats two null lists as equal.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public final class AlertFeedsBase {
    @SerializedName("data")
    private List<Topic> data;

    public final List<Topic> getData() {
        return data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AlertFeedsBase)) {
            return false;
        }

        AlertFeedsBase that = (AlertFeedsBase) obj;

        return Intrinsics.areEqual(data, that.data);
    }

    @Override
    public final int hashCode() {
        return data == null ? 0 : data.hashCode();
    }

    @Override
    public final String toString() {
        return "AlertFeedsBase(data=" + data + ")";
    }
}
