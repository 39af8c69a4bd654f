package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The checklist's tip row: a title and its dismiss button. */
public final class InfoViewHolder extends RecyclerView.ViewHolder {
    public final LayoutBinding2 binding;

    public InfoViewHolder(LayoutBinding2 binding) {
        super(binding.rootLayout);
        this.binding = binding;
    }
}
