/*
 * Carries a result code, a request code and an optional Intent through a Parcel. writeToParcel
 * opens an object header, writes the three values as fields 1 to 3, then closes the header at the
 * position it opened.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class ActivityResult extends AbstractParcelable
{
    public static final Parcelable.Creator<ActivityResult> CREATOR;
    public final int resultCode;
    public final int requestCode;
    public final Intent data;
    
    static {
        CREATOR = new ParcelCreator(25);
    }
    
    public ActivityResult(final int resultCode, final int requestCode, final Intent data) {
        this.resultCode = resultCode;
        this.requestCode = requestCode;
        this.data = data;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The returned position must be passed to finishObjectHeader after the last field, so the
        // header can be completed around everything written in between.
        final int b = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Each int field gets a header with its field number before its value.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.resultCode);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.requestCode);
        // The flags passed to writeToParcel go on to the nested Intent.
        ParcelWriter.writeParcelable(parcel, 3, this.data, n);
        ParcelWriter.finishObjectHeader(parcel, b);
    }
}
