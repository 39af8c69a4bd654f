/*
 * Predicate that unboxes a Boolean from a Kotlin function, choosing the cast by variant.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import java.util.function.Predicate;

public final class PredicateAdapter
implements Predicate {
    public final int variant;
    public final Function1 callback;

    public PredicateAdapter(int n, Function1 callback) {
        this.variant = n;
        this.callback = callback;
    }

    @Override
    public final boolean test(Object object) {
        boolean bl;
        int n = this.variant;
        Function1 callback = this.callback;
        // Variant 0 casts callback to HazardCountFunction; every other value casts it to
        // CallbackDispatcher2.
        switch (n) {
            default: {
                bl = ((Boolean)((CallbackDispatcher2)callback).invoke(object)).booleanValue();
                return bl;
            }
            case 0: 
        }
        bl = ((Boolean)((HazardCountFunction)callback).invoke(object)).booleanValue();
        return bl;
    }
}
