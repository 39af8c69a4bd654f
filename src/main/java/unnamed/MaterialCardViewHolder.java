/*
 * RecyclerView holder for an InfoWindowBinding; the constructor casts the binding's root to
 * MaterialCardView to use it as the item view, so that root must be a MaterialCardView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.card.MaterialCardView;

public final class MaterialCardViewHolder extends RecyclerView.ViewHolder {
    public final InfoWindowBinding binding;

    public MaterialCardViewHolder(InfoWindowBinding infoWindowBinding) {
        super((MaterialCardView)infoWindowBinding.root);
        this.binding = infoWindowBinding;
    }
}
