/*
 * Declares the two checks used to diff states: same item, same content.
 */
package unnamed;

public interface DiffableState {
    boolean isContentSame(DiffableState other);

    boolean isItemSame(DiffableState other);
}
