package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Wraps a Bundle as a parcelable whose parcel form holds the bundle as field 1.
 */
public final class BundleHolder extends AbstractParcelable {
    public static final Parcelable.Creator<BundleHolder> CREATOR = new ParcelCreator2(20);
    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here must go to finishObjectHeader after every field is written,
        // closing the object around those fields.
        int headerPosition = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeBundle(parcel, 1, this.bundle);
        ParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
