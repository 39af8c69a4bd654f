/*
 * Base Parcelable for saved view state that carries a parent state, with the shared EMPTY_STATE
 * sentinel standing for "no parent". writeToParcel writes only the parent, and the Parcel
 * constructor reads it back first, so the parent must lead the parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class CustomSavedState implements Parcelable {

    public static final EmptySavedState EMPTY_STATE = new EmptySavedState();

    public static final Parcelable.Creator<CustomSavedState> CREATOR = new SavedStateCreator(0);

    public final Parcelable superState;

    public CustomSavedState() {
        this.superState = null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.superState, flags);
    }

    public CustomSavedState(Parcelable superState) {
        // A null parent is rejected; callers pass EMPTY_STATE to mean none, and it is stored as
        // null.
        if (superState == null) {
            throw new IllegalArgumentException("superState must not be null");
        } else {
            if (superState == EMPTY_STATE) {
                superState = null;
            }

            this.superState = superState;
        }
    }

    public CustomSavedState(Parcel source, ClassLoader loader) {
        // A parent that reads back as null becomes EMPTY_STATE, so superState is never null after
        // unparcelling.
        Parcelable superState = source.readParcelable(loader);
        if (superState == null) {
            superState = EMPTY_STATE;
        }

        this.superState = superState;
    }
}
