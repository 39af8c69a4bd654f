package unnamed;

/**
 * Holds an array of items.
 */
public final class ItemArrayHolder implements ItemSource {
    public final Item[] items;

    /**
     * The array is stored as passed, not copied, so later writes to its elements are visible here.
     */
    public ItemArrayHolder(Item[] items) {
        this.items = items;
    }
}
