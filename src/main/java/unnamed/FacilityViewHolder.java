/*
 * Wraps one facility card view for a RecyclerView list and keeps it typed, so binding code needs
 * no cast from itemView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.garmerex.arc.hzd.lib.views.EOCFacilityCardView;

/** Holds one facility card of ItemListAdapter. */
public final class FacilityViewHolder extends RecyclerView.ViewHolder {
    public final EOCFacilityCardView cardView;

    public FacilityViewHolder(EOCFacilityCardView cardView) {
        super(cardView);
        this.cardView = cardView;
    }
}
