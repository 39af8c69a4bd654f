/*
 * Iterable over a source that applies a LocationState predicate and a flag. Each iterator() call
 * returns a fresh FilteredIterator over this object, so nothing is computed at construction.
 */
package unnamed;

import java.util.Iterator;

public final class FilteredIterable implements SourceIterable {
    public final boolean flag;
    public final SourceIterable source;
    public final LocationState predicate;

    public FilteredIterable(SourceIterable source, boolean flag, LocationState predicate) {
        this.source = source;
        this.flag = flag;
        this.predicate = predicate;
    }

    @Override // unnamed.SourceIterable
    public final Iterator iterator() {
        return new FilteredIterator(this);
    }
}
