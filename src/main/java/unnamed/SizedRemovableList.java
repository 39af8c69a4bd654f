/*
 * Base for mutable lists whose subclasses supply size and index removal; size and remove(int) are
 * final and forward to those two methods.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class SizedRemovableList extends AbstractList implements List, kotlin.jvm.internal.markers.KMutableList {
    public SizedRemovableList() {
    }

    public abstract int computeSize();

    public abstract Object removeElementAt(int index);

    @Override
    public final Object remove(int index) {
        return removeElementAt(index);
    }

    @Override
    public final int size() {
        return computeSize();
    }

    public SizedRemovableList(int i) {
    }
}
