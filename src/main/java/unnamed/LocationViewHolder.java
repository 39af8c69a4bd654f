/*
 * Pairs a RecyclerView holder with a LocationOptionView, which is the item view and stays
 * reachable with its own type through locationView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Holds one LocationOptionView row of OptionsAdapter. */
public final class LocationViewHolder extends RecyclerView.ViewHolder {
    public final LocationOptionView locationView;

    public LocationViewHolder(LocationOptionView locationView) {
        super(locationView);
        this.locationView = locationView;
    }
}
