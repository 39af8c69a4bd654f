package unnamed;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardViewHolder extends RecyclerViewHolder {
    public final InfoWindowBinding binding;

    /**
     * The binding root must be a MaterialCardView, or the cast throws.
     */
    public MaterialCardViewHolder(InfoWindowBinding infoWindowBinding) {
        super((MaterialCardView)infoWindowBinding.root);
        this.binding = infoWindowBinding;
    }
}
