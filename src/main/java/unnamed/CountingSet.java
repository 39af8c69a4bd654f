/*
 * Abstract mutable set whose size() always delegates to the subclass's count(); every other
 * operation comes from AbstractSet or the subclass.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

import kotlin.jvm.internal.markers.KMutableSet;

public abstract class CountingSet
    extends AbstractSet
    implements Set, KMutableSet
{
    public CountingSet()
    {
    }

    @Override
    public final int size()
    {
        return count();
    }

    public abstract int count();

    public CountingSet(int i)
    {
    }
}
