package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * List diff of MixedItemAdapter's rows (kind 3 help-centre rows, kind 4 checklist rows, DEFAULT the
 * entry rows): rows are the same item, with the same contents, when they are equal.
 */
public final class DiffItemCallback extends DiffUtil.ItemCallback<Object> {
    public static final DiffItemCallback DEFAULT = new DiffItemCallback(0);

    public final int kind;

    public DiffItemCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
