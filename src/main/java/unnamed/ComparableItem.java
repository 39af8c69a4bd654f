package unnamed;

/**
 * @see #compareWith(ComparableItem)
 * @see #isContentSame(DiffableState)
 */
public abstract class ComparableItem implements DiffableState {

    @Override
    public boolean isContentSame(DiffableState other) {
        // Throws ClassCastException when other is not a ComparableItem.
        return this.compareWith((ComparableItem) other);
    }

    /**
     * By default the same as {@link #isItemSame}.
     */
    public boolean compareWith(ComparableItem other) {
        // By default, content counts as the same whenever isItemSame holds; subclasses override
        // this to compare content.
        return isItemSame(other);
    }
}
