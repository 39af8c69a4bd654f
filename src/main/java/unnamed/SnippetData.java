/*
 * Holds one module card, read from JSON by Gson through the SerializedName fields and able to
 * travel in a Parcel. writeToParcel and CREATOR must handle the five values in the same order: id,
 * type name, title, image, subtitle.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmerex.arc.hzd.lib.models.SnippetTypes;
import com.google.gson.annotations.SerializedName;

/**
 * One card of a module: its type, title and subtitle keys and its media image id.
 */
public final class SnippetData implements Parcelable {
    public static final Parcelable.Creator<SnippetData> CREATOR = new Parcelable.Creator<SnippetData>() {
        @Override
        public SnippetData createFromParcel(Parcel parcel) {
            // Reads the values back in the exact order writeToParcel wrote them, which is also the
            // constructor's argument order. The type travels as its enum name and is rebuilt with
            // valueOf, which throws if the name is not a SnippetTypes constant.
            return new SnippetData(parcel.readInt(), SnippetTypes.valueOf(parcel.readString()), parcel.readString(), parcel.readInt(), parcel.readString());
        }

        @Override
        public SnippetData[] newArray(int size) {
            return new SnippetData[size];
        }
    };

    @SerializedName("id")
    private final int id;
    @SerializedName("type")
    private final SnippetTypes type;
    @SerializedName("title")
    private final String title;
    @SerializedName("image")
    private final int image;
    @SerializedName("subtitle")
    private final String subtitle;

    public SnippetData(int id, SnippetTypes type, String title, int image, String subtitle) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.image = image;
        this.subtitle = subtitle;
    }

    public final int getId() {
        return this.id;
    }

    public final SnippetTypes getType() {
        return this.type;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getImage() {
        return this.image;
    }

    /**
     * Returns the same image field as getImage.
     */
    public final int getImageId() {
        return this.image;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        // Writing name() needs a non-null type, so a card without a type cannot be written.
        parcel.writeString(this.type.name());
        parcel.writeString(this.title);
        parcel.writeInt(this.image);
        parcel.writeString(this.subtitle);
    }
}
