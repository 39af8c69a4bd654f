/*
 * Writes a status code, a Task2 payload and a Details value into an Android Parcel as numbered
 * fields inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcel extends AbstractParcelable {
    public final static Parcelable.Creator<ResultParcel> CREATOR = new ParcelCreator(28);
    public final int statusCode;
    public final Task2 payload;
    public final Details details;

    public ResultParcel(int statusCode, Task2 payload, Details details) {
        this.statusCode = statusCode;
        this.payload = payload;
        this.details = details;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header start is kept so that finishObjectHeader can record the object's length once
        // fields 1–3 are written.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.statusCode);
        ParcelWriter.writeParcelable(parcel, 2, this.payload, flags);
        ParcelWriter.writeParcelable(parcel, 3, this.details, flags);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
