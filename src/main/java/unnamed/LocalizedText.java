/*
 * Holds one English and one Spanish string. Gson reads them from the JSON keys en and es, and the
 * object passes between Android components as a Parcelable. Equality and hash cover both strings,
 * and either string may be null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * A text served in English and Spanish.
 */
public final class LocalizedText implements Parcelable {
    public static final Parcelable.Creator<LocalizedText> CREATOR = new Parcelable.Creator<LocalizedText>() {
        @Override
        public LocalizedText createFromParcel(Parcel parcel) {
            // Reads in the same order writeToParcel writes, English then Spanish; swapping the
            // order on either side would swap the languages.
            return new LocalizedText(parcel.readString(), parcel.readString());
        }

        @Override
        public LocalizedText[] newArray(int size) {
            return new LocalizedText[size];
        }
    };

    @SerializedName("en")
    private final String english;

    @SerializedName("es")
    private final String spanish;

    public LocalizedText(String english, String spanish) {
        this.english = english;
        this.spanish = spanish;
    }

    public final String getEnglish() {
        return this.english;
    }

    public final String getSpanish() {
        return this.spanish;
    }

    @Override
    public final boolean equals(Object other) {
        // Objects.equals lets two texts that both lack the same language still compare equal.
        return other instanceof LocalizedText && Objects.equals(this.english, ((LocalizedText) other).english)
                && Objects.equals(this.spanish, ((LocalizedText) other).spanish);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.english, this.spanish);
    }

    @Override
    public final int describeContents() {
        // 0 means the object carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.english);
        parcel.writeString(this.spanish);
    }
}
