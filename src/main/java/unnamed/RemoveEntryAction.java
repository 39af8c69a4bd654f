/*
 * A no-argument action that filters one of two collections held by a FlowOwner, passes the
 * filtered copy to that collection's k method with a null first argument, and returns Unit. The
 * truncate flag's value is ignored: choosing the three-argument constructor alone selects mode 1.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Removes an entry from the store: mode 0 drops its first occurrence from the entry set,
 * mode 1 cuts the entry list at the entry.
 */
public final class RemoveEntryAction implements Function0 {
    public final int mode;
    public final FlowOwner store;
    public final FactEntry entry;

    public RemoveEntryAction(FlowOwner store, FactEntry entry) {
        this.mode = 0;
        this.store = store;
        this.entry = entry;
    }

    public RemoveEntryAction(FlowOwner store, FactEntry entry, boolean truncate) {
        this.mode = 1;
        this.store = store;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                FlowOwner store = this.store;
                FactEntry entry = this.entry;
                Intrinsics.checkNotNullParameter(entry, "entry");
                kotlinx.coroutines.flow.m entrySet = store.entrySet;
                Set set = (Set) entrySet.i();
                Intrinsics.checkNotNullParameter(set, "<this>");
                // A LinkedHashSet keeps the source set's iteration order; if the entry is absent,
                // an equal copy is still passed on.
                Collection remaining = new LinkedHashSet<>(kotlin.collections.a.J(set.size()));
                Iterator iterator = set.iterator();
                boolean removed = false;
                while (iterator.hasNext()) {
                    Object o = iterator.next();
                    boolean keep = true;
                    // The removed flag limits removal to the first equal element, which in a Set
                    // is the only one.
                    if (!removed && Intrinsics.areEqual(o, entry)) {
                        removed = true;
                        keep = false;
                    }
                    if (keep) {
                        remaining.add(o);
                    }
                }
                entrySet.k(null, remaining);
                break;
            }
            default: {
                FlowOwner store = this.store;
                FactEntry entry = this.entry;
                // Only this mode holds store.lock; mode 0 runs without it.
                synchronized (store.lock) {
                    kotlinx.coroutines.flow.m entryList = store.entryList;
                    Iterable iterable = (Iterable) entryList.i();
                    ArrayList kept = new ArrayList<>();
                    for (Object o : iterable) {
                        // Stops at the first equal element, dropping it and everything after: for
                        // [a, b, c, d] and entry c the result is [a, b]; with no match the whole
                        // list is kept.
                        if (Intrinsics.areEqual(o, entry)) {
                            break;
                        }
                        kept.add(o);
                    }
                    entryList.k(null, kept);
                    break;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
