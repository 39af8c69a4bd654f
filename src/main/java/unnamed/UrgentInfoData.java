/*
 * Carries a notice read by Gson through its serialized names and passed between components as a
 * Parcelable; the parcel holds the title's fields followed by the subtitle's, and the creator
 * reads them back in that same order. Equality and hash both come from the two texts together.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * The app notice: a title and a subtitle, each in English and Spanish. Equal notices are the same
 * notice, so a stored copy tells whether it was already shown.
 */
public final class UrgentInfoData implements Parcelable {
    public static final Parcelable.Creator<UrgentInfoData> CREATOR = new Parcelable.Creator<UrgentInfoData>() {
        @Override
        public UrgentInfoData createFromParcel(Parcel parcel) {
            // Reads title then subtitle, matching writeToParcel; changing either order would swap
            // the two texts.
            return new UrgentInfoData(LocalizedText.CREATOR.createFromParcel(parcel), LocalizedText.CREATOR.createFromParcel(parcel));
        }

        @Override
        public UrgentInfoData[] newArray(int size) {
            return new UrgentInfoData[size];
        }
    };

    @SerializedName("title")
    private final LocalizedText title;

    @SerializedName("subtitle")
    private final LocalizedText subtitle;

    public UrgentInfoData(LocalizedText title, LocalizedText subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public final LocalizedText getTitle() {
        return this.title;
    }

    public final LocalizedText getSubtitle() {
        return this.subtitle;
    }

    @Override
    public final boolean equals(Object other) {
        // Objects.equals treats two null texts as equal rather than throwing.
        return other instanceof UrgentInfoData && Objects.equals(this.title, ((UrgentInfoData) other).title)
                && Objects.equals(this.subtitle, ((UrgentInfoData) other).subtitle);
    }

    @Override
    public final int hashCode() {
        // Built from the same two fields as equals, so equal notices hash alike.
        return Objects.hash(this.title, this.subtitle);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        this.title.writeToParcel(parcel, flags);
        this.subtitle.writeToParcel(parcel, flags);
    }
}
