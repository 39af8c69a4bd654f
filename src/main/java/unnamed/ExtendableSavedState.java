/*
 * Extends the base saved state with a map from string keys to bundles. The map is written to a
 * parcel as a count, then a key array, then a typed bundle array, and the parcel constructor reads
 * these back in the same order.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Saved state that also carries a bundle for each key. */
public final class ExtendableSavedState extends CustomSavedState {
  public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
      new SavedStateCreator(4);
  
  /** Bundles saved under each key. */
  public final AnimationMap states;
  
  public ExtendableSavedState(Parcelable source) {
    super(source);
    this.states = new AnimationMap(0);
  }
  
  @Override
  public String toString() {
    return "ExtendableSavedState{"
        + Integer.toHexString(System.identityHashCode(this))
        + " states="
        + states
        + "}";
  }
  
  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    // The count is written first so the reader can size its arrays before reading them.
    int N = states.size;
    out.writeInt(N);
    String[] keys = new String[N];
    Bundle[] values = new Bundle[N];
    for (int i = 0; i < N; i++) {
      keys[i] = (String) states.keyAt(i);
      values[i] = (Bundle) states.valueAt(i);
    }
    // Keys and bundles are written as parallel arrays, so index i of each array belongs to the
    // same entry.
    out.writeStringArray(keys);
    out.writeTypedArray(values, 0);
  }
  
  public ExtendableSavedState(Parcel source, ClassLoader loader) {
    super(source, loader);
    int N = source.readInt();
    String[] keys = new String[N];
    source.readStringArray(keys);
    Bundle[] values = new Bundle[N];
    source.readTypedArray(values, Bundle.CREATOR);
    // Presized to the entry count read from the parcel.
    states = new AnimationMap(N);
    for (int i = 0; i < N; i++) {
      states.put(keys[i], values[i]);
    }
  }
}
