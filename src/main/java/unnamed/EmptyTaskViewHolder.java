package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The row shown when a checklist has no task left. */
public final class EmptyTaskViewHolder extends RecyclerView.ViewHolder {
    public final EnhancedStepViewHolder binding;

    public EmptyTaskViewHolder(EnhancedStepViewHolder binding) {
        super(binding.root);
        this.binding = binding;
    }
}
