package unnamed;

/**
 * Supplies a Task on demand through getValue.
 */
public interface ValueProvider {
    Task getValue();
}
