package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** View holder of one overlay row. */
public final class PagerState extends RecyclerView.ViewHolder {
    public final SelectableItemBinding binding;

    public PagerState(SelectableItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }

    /** The row's position in the adapter. */
    public final int position() {
        return getBindingAdapterPosition();
    }
}
