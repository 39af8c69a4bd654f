/*
 * A live Collection view over the values of a HashStore. Reads and removals go straight to the
 * store through indexOfValue, valueAt, removeAt and count, so removing here deletes the matching
 * entries from the store itself. add and addAll throw UnsupportedOperationException. Nothing is
 * copied except by toArray, and iteration is delegated to an EntryIterator built with the argument
 * 1.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class StoreCollection implements Collection {

    public final HashStore backing;

    public StoreCollection(HashStore backing) {
        this.backing = backing;
    }

    @Override
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        backing.clear();
    }

    @Override
    public final boolean contains(Object o) {
        // A negative index from indexOfValue means the value is absent.
        return backing.indexOfValue(o) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            if (!contains(iterator.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return backing.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(backing, 1);
    }

    @Override
    public final boolean remove(Object o) {
        AnimationMap prebaked = backing;
        // Removes only the entry at the index indexOfValue reports; other entries holding an equal
        // value remain.
        int index = prebaked.indexOfValue(o);
        if (index >= 0) {
            prebaked.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        AnimationMap prebaked = backing;
        boolean changed = false;
        int i = 0;
        int size = prebaked.count;
        while (i < size) {
            if (collection.contains(prebaked.valueAt(i))) {
                prebaked.removeAt(i);
                // The loop treats removeAt as shifting later entries down one slot, so i steps
                // back and size shrinks to re-check the same index: with values a, b, c and b
                // removed at 1, i returns to 1 and now sees c.
                i--;
                size--;
                changed = true;
            }
            i++;
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        AnimationMap prebaked = backing;
        boolean changed = false;
        int i = 0;
        int size = prebaked.count;
        while (i < size) {
            // Same index walk as removeAll with the test inverted: entries whose value the
            // argument lacks are removed.
            if (!collection.contains(prebaked.valueAt(i))) {
                prebaked.removeAt(i);
                i--;
                size--;
                changed = true;
            }
            i++;
        }
        return changed;
    }

    @Override
    public final int size() {
        return backing.count;
    }

    @Override
    public final Object[] toArray() {
        AnimationMap prebaked = backing;
        // A snapshot in index order; later changes to the store do not reach the returned array.
        Object[] result = new Object[prebaked.count];
        int i = 0;
        int size = result.length;
        while (i < size) {
            result[i] = prebaked.valueAt(i);
            i++;
        }
        return result;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        AnimationMap prebaked = backing;
        Object[] result = array;
        // A too-small array is replaced by a new one of the same component type sized to count;
        // for example, a length-2 String[] over 5 entries yields a new String[5].
        if (result.length < prebaked.count) {
            result = (Object[]) Array.newInstance(result.getClass().getComponentType(), prebaked.count);
        }
        int i = 0;
        int size = Math.min(result.length, prebaked.count);
        while (i < size) {
            result[i] = prebaked.valueAt(i);
            i++;
        }
        // When the array has room to spare, the slot right after the last copied value is set to
        // null, as Collection.toArray specifies; later slots keep their old contents.
        if (result.length > prebaked.count) {
            result[prebaked.count] = null;
        }
        return result;
    }
}
