/*
 * Carries a focal point through the view state save. The base view state is written first, then
 * the point's x and then its y. The parcel constructor reads them back in that same order.
 */
package unnamed;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/** The saved state of a ProportionalFocalPointImageView: its view state and its focal point. */
public final class GravitySavedState extends View.BaseSavedState {
    /**
     * Android rebuilds the saved state from a parcel through this public static CREATOR. It is the
     * only caller of the private parcel constructor.
     */
    public static final Parcelable.Creator<GravitySavedState> CREATOR = new Parcelable.Creator<GravitySavedState>() {
        @Override
        public GravitySavedState createFromParcel(Parcel source) {
            return new GravitySavedState(source);
        }

        @Override
        public GravitySavedState[] newArray(int size) {
            return new GravitySavedState[size];
        }
    };

    public final PointF gravity;

    public GravitySavedState(Parcelable superState, PointF gravity) {
        super(superState);
        this.gravity = gravity;
    }

    private GravitySavedState(Parcel source) {
        super(source);
        // Java evaluates arguments left to right, so the first float read becomes x and the second
        // becomes y, which matches the write order in writeToParcel.
        this.gravity = new PointF(source.readFloat(), source.readFloat());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeFloat(this.gravity.x);
        out.writeFloat(this.gravity.y);
    }
}
