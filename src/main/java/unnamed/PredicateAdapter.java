package unnamed;

import java.util.function.Predicate;

public final class PredicateAdapter
implements Predicate {
    public final int variant;
    public final Callback callback;

    public PredicateAdapter(int n, Callback callback) {
        this.variant = n;
        this.callback = callback;
    }

    @Override
    public final boolean test(Object object) {
        boolean bl;
        int n = this.variant;
        Callback callback = this.callback;
        // Variant 0 calls a HazardCountFunction; any other variant calls a CallbackDispatcher2.
        // Either result must be a Boolean.
        switch (n) {
            default: {
                bl = ((Boolean)((CallbackDispatcher2)callback).apply(object)).booleanValue();
                return bl;
            }
            // Case 0 falls through to the code after the switch.
            case 0: 
        }
        bl = ((Boolean)((HazardCountFunction)callback).apply(object)).booleanValue();
        return bl;
    }
}
