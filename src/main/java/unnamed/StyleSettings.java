/*
 * Parcelable bundle of a scale, a count, a mode, an enabled flag and nested options, written as
 * numbered fields and read back through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StyleSettings extends AbstractParcelable {

    public static final Parcelable.Creator<StyleSettings> CREATOR = new ParcelCreator2(7);

    public final float scale;

    public final int count;

    public final int mode;

    public final boolean enabled;

    public final ParcelableOptions options;

    public StyleSettings(float scale, int count, int mode, boolean enabled, ParcelableOptions options) {
        this.scale = scale;
        this.count = count;
        this.mode = mode;
        this.enabled = enabled;
        this.options = options;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here has to reach finishObjectHeader, which closes the object once
        // every field has been written.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Each scalar gets a header with its field number (2 through 5) and 4, the size of the
        // float or int that follows; enabled is stored as the int 1 or 0.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeFloat(this.scale);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.count);
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.mode);
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.enabled ? 1 : 0);
        ParcelWriter.writeParcelable(parcel, 6, this.options, flags);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
