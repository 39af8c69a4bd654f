package unnamed;

/**
 * Holds a ValueConsumer and an ActivityResultContract together; neither is checked for null.
 */
public final class ShelfPair {
    public final ValueConsumer first;
    public final androidx.activity.result.contract.ActivityResultContract second;

    public ShelfPair(ValueConsumer first, androidx.activity.result.contract.ActivityResultContract second) {
        this.first = first;
        this.second = second;
    }
}
