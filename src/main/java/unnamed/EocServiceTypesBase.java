/*
 * Gson model whose data list holds service types; equality and hash code come only from that list.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class EocServiceTypesBase {
    /**
     * Filled by Gson from the "data" key; stays null when the key is absent.
     */
    @SerializedName("data")
    private List<ServiceType> data;

    public final List getData() {
        return this.data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EocServiceTypesBase)) {
            return false;
        }
        // Intrinsics.areEqual accepts nulls, so two instances with null lists are equal.
        if (!Intrinsics.areEqual(this.data, ((EocServiceTypesBase) obj).data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "EOCServiceTypesBase(data=" + this.data + ")";
    }
}
