package unnamed;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/** Holder of one help-centre category row (view_categorized_articles_in_section). */
public final class ItemState extends RecyclerView.ViewHolder {
    public final LayoutBindings binding;

    public ItemState(LayoutBindings binding) {
        super((LinearLayout) binding.secondView);
        this.binding = binding;
    }

    /** Position of this row in its adapter. */
    public final int index() {
        return getBindingAdapterPosition();
    }
}
