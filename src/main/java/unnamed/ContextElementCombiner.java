/*
 * Two-argument fold step whose behaviour is chosen by the selector given at construction, so one
 * class serves many folds and predicates. Several cases work over coroutine-context elements:
 * building a display string, merging an element into a context, counting elements, finding or
 * counting thread-local elements, and restoring thread-local state into a buffer. Others are
 * view/RecyclerView predicates. Each call is independent and keeps no state between calls.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ContextElementCombiner implements Callback3 {
    public final int selector;

    public ContextElementCombiner(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Integer num;
        int i = this.selector;
        Object thread = null;
        Object found = null;
        boolean matches = false;
        switch (i) {
            case 0:
                String acc = (String) first;
                Eh element = (Eh) second;
                Intrinsics.checkNotNullParameter(acc, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Builds the comma-separated list: "" with A gives "A", then "A" with B gives "A,
                // B".
                if (acc.length() == 0) {
                    return element.toString();
                }
                return acc + ", " + element;
            case 1:
                ArrayElem accContext = (ArrayElem) first;
                Eh element2 = (Eh) second;
                Intrinsics.checkNotNullParameter(accContext, "acc");
                Intrinsics.checkNotNullParameter(element2, "element");
                // Any existing element with the same key is removed first, so the new element
                // replaces it instead of appearing twice.
                ArrayElem minusKey = accContext.minusKey(element2.getKey());
                EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
                // If removal left nothing, the result is just the new element.
                if (minusKey != emptyCoroutineContext) {
                    BundleObjectManager key = BundleObjectManager.KIND_3;
                    DispatchElement interceptor = (DispatchElement) minusKey.get(key);
                    if (interceptor == null) {
                        return new CombinedContext(element2, minusKey);
                    }
                    // The element stored under KIND_3 is pulled out and put in the outer pair, so
                    // it stays in a fixed position however the elements were added.
                    ArrayElem minusKey2 = minusKey.minusKey(key);
                    if (minusKey2 == emptyCoroutineContext) {
                        return new CombinedContext(interceptor, element2);
                    }
                    return new CombinedContext(interceptor, new CombinedContext(element2, minusKey2));
                }
                return element2;
            case 2:
                ((Boolean) first).booleanValue();
                Eh element3 = (Eh) second;
                return (Boolean) first;
            case 3:
                return ((ArrayElem) first).plus((Eh) second);
            case 4:
                return ((ArrayElem) first).plus((Eh) second);
            case 5:
                View emptyView = (View) first;
                RecyclerView emptyView2 = (RecyclerView) second;
                Intrinsics.checkNotNullParameter(emptyView, "<unused var>");
                Intrinsics.checkNotNullParameter(emptyView2, "<unused var>");
                // Predicate that accepts every view.
                return Boolean.TRUE;
            case 6:
                int intValue = ((Integer) first).intValue();
                Eh element4 = (Eh) second;
                // Counts elements: each step adds one, so folding three elements from 0 gives 3.
                return Integer.valueOf(intValue + 1);
            case 7:
                Eh element5 = (Eh) second;
                // Elements that are not thread-local pass the accumulator through untouched.
                if (element5 instanceof ThreadLocalElement) {
                    if (first instanceof Integer) {
                        num = (Integer) first;
                    } else {
                        num = null;
                    }
                    if (num != null) {
                        thread = num;
                    }
                    // A non-Integer or null accumulator counts as 1, so its next value is 2.
                    int intValue2 = 1;
                    if (thread != null) {
                        intValue2 = ((Integer) thread).intValue();
                    }
                    // An accumulator of exactly 0 returns the element itself rather than a count;
                    // from 1 it returns 2, from 2 it returns 3.
                    if (intValue2 == 0) {
                        return element5;
                    }
                    return Integer.valueOf(intValue2 + 1);
                }
                return first;
            case 8:
                ThreadLocalElement threadLocalElement = (ThreadLocalElement) first;
                Eh element6 = (Eh) second;
                // Keeps the first thread-local element found: once the accumulator is non-null,
                // later elements are ignored.
                if (threadLocalElement != null) {
                    found = threadLocalElement;
                } else if (element6 instanceof ThreadLocalElement) {
                    found = (ThreadLocalElement) element6;
                }
                return found;
            case 9:
                ChannelBuffer threadStateToRecover = (ChannelBuffer) first;
                Eh ctx = (Eh) second;
                if (ctx instanceof ThreadLocalElement) {
                    ThreadLocalElement threadLocalElement2 = (ThreadLocalElement) ctx;
                    // Each thread-local element's previous value and the element itself go into
                    // the next free slot, and count advances; both arrays must have room for every
                    // such element, or the store throws ArrayIndexOutOfBoundsException.
                    Object prevValue = threadLocalElement2.restoreValue(threadStateToRecover.owner);
                    Object[] values = threadStateToRecover.elements;
                    int index = threadStateToRecover.count;
                    values[index] = prevValue;
                    ThreadLocalElement[] elementSlots = threadStateToRecover.slots;
                    threadStateToRecover.count = index + 1;
                    elementSlots[index] = threadLocalElement2;
                }
                return threadStateToRecover;
            case 10:
                View view = (View) first;
                RecyclerView recyclerView = (RecyclerView) second;
                ItemDividerHostCompanion companion = ItemDividerHost.Companion;
                Intrinsics.checkNotNullParameter(view, "view");
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // This case and the default are exact complements on the value RecyclerView.M
                // returns for the view: this one matches when it is not 1, the default when it is
                // 1.
                if (RecyclerView.M(view) != 1) {
                    matches = true;
                }
                return Boolean.valueOf(matches);
            default:
                View view2 = (View) first;
                RecyclerView recyclerView2 = (RecyclerView) second;
                ItemDividerHostCompanion companion2 = ItemDividerHost.Companion;
                Intrinsics.checkNotNullParameter(view2, "view");
                Intrinsics.checkNotNullParameter(recyclerView2, "recyclerView");
                if (RecyclerView.M(view2) == 1) {
                    matches = true;
                }
                return Boolean.valueOf(matches);
        }
    }
}
