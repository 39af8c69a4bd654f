/*
 * Gson model for the facilities response, which holds the list under the JSON key "data". Equality
 * and hash code depend only on that list.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class FacilitiesResponse {

    @SerializedName("data")
    private final List<EOCFacilitiesData> data;

    public FacilitiesResponse(List data) {
        // Throws NullPointerException on a null list, so hashCode can call data.hashCode() without
        // a check.
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
    }

    public final List<EOCFacilitiesData> getData() {
        return this.data;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FacilitiesResponse)) {
            return false;
        }
        FacilitiesResponse facilitiesResponse = (FacilitiesResponse) obj;
        return Intrinsics.areEqual(this.data, facilitiesResponse.data);
    }

    public final int hashCode() {
        return this.data.hashCode();
    }

    public final String toString() {
        return "EOCFacilitiesBase(data=" + this.data + ")";
    }
}
