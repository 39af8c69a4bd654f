/*
 * Parcelable anchor position and offset, written as two ints in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState implements Parcelable {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelableCreator(20);
    public int anchorOffset;
    public int anchorPosition;

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public String toString() {
        return "SavedState{mAnchorPosition=" + this.anchorPosition + ", mAnchorOffset=" + this.anchorOffset + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // CREATOR must read anchorPosition before anchorOffset to match this order.
        parcel.writeInt(this.anchorPosition);
        parcel.writeInt(this.anchorOffset);
    }
}
