/*
 * Value type for a service type. Gson fills the three fields by their JSON names; equals, hashCode
 * and toString cover all three; and writeToParcel writes id, name and category for CREATOR to read
 * back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** One entry of the webeoc_service_types bundle: its id, its name (a translation key) and its category key. */
public final class ServiceType implements Parcelable {
    /**
     * CREATOR is a FacilitiesCreator built with 18. Unparceling works only if it reads id, then
     * name, then category, the order in which writeToParcel writes them.
     */
    public static final Parcelable.Creator<ServiceType> CREATOR = new FacilitiesCreator(18);
    @SerializedName("id")
    private final int id;
    @SerializedName("name")
    private final String name;
    @SerializedName("category")
    private final String category;

    public ServiceType(int id, String name, String category) {
        this.id = id;
        this.name = name;
        this.category = category;
    }

    public final int getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getCategory() {
        return category;
    }

    @Override
    public final boolean equals(Object obj) {
        // name and category are compared with Objects.equals, so two null names or two null
        // categories count as equal.
        return obj instanceof ServiceType && ((ServiceType) obj).id == id
                && java.util.Objects.equals(((ServiceType) obj).name, name)
                && java.util.Objects.equals(((ServiceType) obj).category, category);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(id, name, category);
    }

    @Override
    public final String toString() {
        return "ServiceType(id=" + id + ", name=" + name + ", category=" + category + ")";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The field order here is the wire format; changing it without changing CREATOR makes
        // parceled values come back with fields mixed up.
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(category);
    }
}
