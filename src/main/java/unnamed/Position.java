/*
 * Holds a facility's latitude and longitude, which Gson fills from the keys of the same names. It
 * also passes through a Parcel, and equality and hashing use both values.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/** Where a facility is. */
public final class Position implements Parcelable {
    public static final Parcelable.Creator<Position> CREATOR = new FacilitiesCreator(17);
    @SerializedName("latitude")
    private final double latitude;
    @SerializedName("longitude")
    private final double longitude;

    public Position(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final double getLatitude() {
        return latitude;
    }

    public final double getLongitude() {
        return longitude;
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares the raw doubles with ==, so 0.0 and -0.0 count as equal here.
        return obj instanceof Position && ((Position) obj).latitude == latitude && ((Position) obj).longitude == longitude;
    }

    @Override
    public final int hashCode() {
        // Combines the two Double hashes with the usual factor 31.
        return Double.hashCode(latitude) * 31 + Double.hashCode(longitude);
    }

    @Override
    public final String toString() {
        return "Position(latitude=" + latitude + ", longitude=" + longitude + ")";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // A Parcel carries no field names, so reading back must take latitude first, then
        // longitude.
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
    }
}
