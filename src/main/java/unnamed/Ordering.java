/*
 * Sorts alert cards by whether each is a cancellation, so active alerts come before cancellations;
 * compare ignores kind.
 */
package unnamed;

import com.garmerex.arc.hzd.lib.viewdata.AlertCardViewData;

import java.util.Comparator;

/** Orderings of the alert lists. 4: active alerts before cancellations. */
public final class Ordering implements Comparator {
    public final int kind;

    public Ordering(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Boolean.compare orders false before true, so an active card against a cancellation gives
        // -1.
        return Boolean.compare(((AlertCardViewData) a).isCancellation(), ((AlertCardViewData) b).isCancellation());
    }
}
