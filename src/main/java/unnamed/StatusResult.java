/*
 * Parcelable holder for a single Status. writeToParcel writes it as field 1 inside a header block.
 * CREATOR is a ParcelableWriter built with selector 8.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResult extends AbstractParcelable {
    public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelableWriter(8);
    public final Status status;

    public StatusResult(Status statusCode) {
        status = statusCode;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginHeader returns the start offset that finishHeader needs to close the block, so
        // every field write must sit between the two calls.
        int headerStart = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeParcelable(out, 1, status, flags);
        ParcelWriter.finishHeader(out, headerStart);
    }
}
