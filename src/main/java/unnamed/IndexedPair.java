/*
 * Immutable holder that ties an Element and a Connection to an int index.
 */
package unnamed;

public final class IndexedPair {
    public final Element first;
    public final Connection second;
    public final int index;

    public IndexedPair(Element element, Connection connection, int i) {
        this.first = element;
        this.second = connection;
        this.index = i;
    }
}
