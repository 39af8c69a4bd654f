package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A checklist task row: check box, title and the task's tag (BindingHolder kind 13). */
public final class ChecklistTaskViewHolder extends RecyclerView.ViewHolder {
    public final BindingHolder binding;

    public ChecklistTaskViewHolder(BindingHolder binding) {
        super((View) binding.root);
        this.binding = binding;
    }
}
