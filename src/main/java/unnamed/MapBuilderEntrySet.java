/*
 * Live entry-set view over a Kotlin MapBuilder. Size, emptiness, clearing, membership, removal and
 * iteration go to the builder, so changes made through this view appear in the map and changes to
 * the map appear here. Adding entries is refused, as entry sets do not insert into their map.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.builders.MapBuilder;

public final class MapBuilderEntrySet extends CountingSet {
    public final MapBuilder builder;

    public MapBuilderEntrySet(MapBuilder builder) {
        super(0);
        this.builder = builder;
    }

    @Override
    public final int count() {
        // The size is read from the builder on every call, so it always matches the current map.
        return this.builder.size();
    }

    @Override
    public final boolean add(Object obj) {
        // The cast and the null check run before the refusal, so a non-entry argument fails with a
        // cast error and null fails with a null-parameter error instead of
        // UnsupportedOperationException.
        Map.Entry element = (Map.Entry) obj;
        Intrinsics.checkNotNullParameter(element, "element");
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.builder.clear();
    }

    @Override
    public final boolean contains(Object element) {
        // An object that is not a Map.Entry can never be a member, so the method answers false
        // without reaching the builder.
        if (!(element instanceof Map.Entry)) {
            return false;
        }
        Map.Entry entry = (Map.Entry) element;
        return this.builder.l(entry);
    }

    @Override
    public final boolean containsAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        return this.builder.k(elements);
    }

    @Override
    public final boolean isEmpty() {
        return this.builder.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        MapBuilder builder = this.builder;
        // getClass() here serves only as a null check on the builder before the iterator is made.
        builder.getClass();
        return new MapBuilderIterator(builder, 0);
    }

    @Override
    public final boolean remove(Object element) {
        if (!(element instanceof Map.Entry)) {
            // Anything that is not an entry is reported as not removed, and the map stays
            // untouched.
            return false;
        }
        Map.Entry entry = (Map.Entry) element;
        return this.builder.s(entry);
    }

    @Override
    public final boolean removeAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        // The builder's i() is called before the inherited bulk removal, and retainAll keeps the
        // same order.
        this.builder.i();
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        Intrinsics.checkNotNullParameter(elements, "elements");
        this.builder.i();
        return super.retainAll(elements);
    }

}
