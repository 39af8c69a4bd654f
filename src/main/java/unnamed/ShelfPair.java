package unnamed;

/**
 * Holds a ValueConsumer and a Messages together; neither is checked for null.
 */
public final class ShelfPair {
    public final ValueConsumer first;
    public final Messages second;

    public ShelfPair(ValueConsumer first, Messages second) {
        this.first = first;
        this.second = second;
    }
}
