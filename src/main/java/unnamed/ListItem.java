package unnamed;

/**
 * A row of a list adapter. The adapter's diff asks whether two rows are the same item and whether
 * they show the same contents; by default both mean equal rows.
 */
public abstract class ListItem implements DiffableState {
    public boolean areItemsTheSame(DiffableState other) {
        return equals(other);
    }

    public boolean areContentsTheSame(DiffableState other) {
        return equals(other);
    }

    @Override
    public boolean isItemSame(DiffableState other) {
        return areItemsTheSame(other);
    }

    @Override
    public boolean isContentSame(DiffableState other) {
        return areContentsTheSame(other);
    }
}
