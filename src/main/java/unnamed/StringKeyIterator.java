/*
 * Iterates the keys of a StringKeyedMap's data map in its key set's order, and refuses removal
 * through the iterator.
 */
package unnamed;

import java.util.Iterator;

public final class StringKeyIterator implements Iterator<String> {
    public final Iterator<String> iterator;
    
    public StringKeyIterator(final StringKeyedMap stringKeyedMap) {
        // The key set iterator is taken once, here at construction.
        this.iterator = stringKeyedMap.data.keySet().iterator();
    }
    
    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }
    
    @Override
    public final String next() {
        return this.iterator.next();
    }
    
    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
