/*
 * Holds a facility's street, city, state and zip, any of which may be null, as Gson fills them
 * from the matching JSON keys, and lets the value travel inside an Android Parcel. toString joins
 * the non-blank parts into one display line. equals and hashCode both use all four fields, so two
 * addresses with the same strings act as the same key in a set or map.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A facility's postal address; toString gives the one-line form shown to users. */
public final class Address implements Parcelable {
    public static final Parcelable.Creator<Address> CREATOR = new FacilitiesCreator(16);
    @SerializedName("street")
    private final String street;
    @SerializedName("city")
    private final String city;
    @SerializedName("state")
    private final String state;
    @SerializedName("zip")
    private final String zip;

    public Address(String street, String city, String state, String zip) {
        this.street = street;
        this.city = city;
        this.state = state;
        this.zip = zip;
    }

    public final String getStreet() {
        return street;
    }

    public final String getCity() {
        return city;
    }

    public final String getState() {
        return state;
    }

    public final String getZip() {
        return zip;
    }

    /** "street, city, state zip", leaving out blank parts. */
    @Override
    public final String toString() {
        // Example: street "A", blank city, state "B" and zip "C" give "A, B C"; a zip alone gives
        // "C"; all parts blank or null give an empty string.
        List<String> parts = new ArrayList<>();
        for (String part : new String[]{street, city, state}) {
            if (part != null && !part.isBlank()) parts.add(part);
        }
        String line = String.join(", ", parts);
        if (zip != null && !zip.isBlank()) line = line.isEmpty() ? zip : line + " " + zip;
        return line;
    }

    @Override
    public final boolean equals(Object obj) {
        // A null obj fails the instanceof test, so equals(null) returns false without a separate
        // check.
        if (!(obj instanceof Address)) return false;
        Address other = (Address) obj;
        return Objects.equals(street, other.street) && Objects.equals(city, other.city)
                && Objects.equals(state, other.state) && Objects.equals(zip, other.zip);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(street, city, state, zip);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Anything that rebuilds an Address from this parcel has to read the four strings back in
        // this same order: street, city, state, zip.
        parcel.writeString(street);
        parcel.writeString(city);
        parcel.writeString(state);
        parcel.writeString(zip);
    }
}
