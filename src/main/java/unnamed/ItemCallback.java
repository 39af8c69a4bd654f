package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/**
 * List differ whose {@code kind} picks the rows it compares. Kind 10: Shelter rows, the same row
 * when they show the same facility.
 */
public final class ItemCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public ItemCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        switch (kind) {
            default:
                return ((Shelter) oldItem).facility.getId() == ((Shelter) newItem).facility.getId();
        }
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
