package unnamed;

import com.garmerex.arc.hzd.activities.PopulateAlertsCallback;

/**
 * Wraps one delegate and forwards calls to it. The kind decides which type the delegate is cast
 * to, so a delegate of the wrong type for its kind throws ClassCastException only when it is first
 * used, not when the wrapper is built.
 */
public final class DelegateWrapper implements ValueObserver, DelegateProvider {
    public final int kind;
    public final CallbackReference delegate;

    public DelegateWrapper(int kind, CallbackReference delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void accept(final Object value) {
        // Kinds 0, 1, 2, 4 and 5 all cast to CallbackDispatcher2. Any kind outside 0 to 6 falls to
        // ActionDispatcher2.
        switch (kind) {
            case 0: {
                ((CallbackDispatcher2) this.delegate).handle(value);
                return;
            }
            case 1: {
                ((CallbackDispatcher2) this.delegate).handle(value);
                return;
            }
            case 2: {
                ((CallbackDispatcher2) this.delegate).handle(value);
                return;
            }
            case 3: {
                ((TaskDispatcher) this.delegate).handle(value);
                return;
            }
            case 4: {
                ((CallbackDispatcher2) this.delegate).handle(value);
                return;
            }
            case 5: {
                ((CallbackDispatcher2) this.delegate).handle(value);
                return;
            }
            case 6: {
                ((PopulateAlertsCallback) this.delegate).handle(value);
                return;
            }
            default: {
                ((ActionDispatcher2) this.delegate).handle(value);
                return;
            }
        }
    }

    @Override
    public final boolean equals(final Object other) {
        final int kind = this.kind;
        boolean equal = true;
        boolean result = false;
        switch (kind) {
            case 0: {
                // An object that is not both a ValueObserver and a DelegateProvider is never
                // equal, and that includes null.
                if (other instanceof ValueObserver && other instanceof DelegateProvider) {
                    if (((CallbackDispatcher2) this.delegate).equals(((DelegateProvider) other).getFunctionDelegate())) {
                        result = equal;
                    }
                }
                return result;
            }
            case 1: {
                if (other instanceof ValueObserver && other instanceof DelegateProvider) {
                    if (((CallbackDispatcher2) this.delegate).equals(((DelegateProvider) other).getFunctionDelegate())) {
                        result = equal;
                    }
                }
                return result;
            }
            case 2: {
                if (other instanceof ValueObserver && other instanceof DelegateProvider) {
                    if (((CallbackDispatcher2) this.delegate).equals(((DelegateProvider) other).getFunctionDelegate())) {
                        result = equal;
                    }
                }
                return result;
            }
            case 3: {
                if (other instanceof ValueObserver && other instanceof DelegateProvider) {
                    if (((TaskDispatcher) this.delegate).equals(((DelegateProvider) other).getFunctionDelegate())) {
                        result = equal;
                    }
                }
                return result;
            }
            case 4: {
                if (other instanceof ValueObserver && other instanceof DelegateProvider) {
                    if (((CallbackDispatcher2) this.delegate).equals(((DelegateProvider) other).getFunctionDelegate())) {
                        result = equal;
                    }
                }
                return result;
            }
            case 5: {
                if (other instanceof ValueObserver && other instanceof DelegateProvider) {
                    if (((CallbackDispatcher2) this.delegate).equals(((DelegateProvider) other).getFunctionDelegate())) {
                        result = equal;
                    }
                }
                return result;
            }
            case 6: {
                if (other instanceof ValueObserver && other instanceof DelegateProvider) {
                    if (((PopulateAlertsCallback) this.delegate).equals(((DelegateProvider) other).getFunctionDelegate())) {
                        result = equal;
                    }
                }
                return result;
            }
            default: {
                if (other instanceof ValueObserver && other instanceof DelegateProvider) {
                    if (((ActionDispatcher2) this.delegate).equals(((DelegateProvider) other).getFunctionDelegate())) {
                        result = equal;
                    }
                }
                return result;
            }
        }
    }

    @Override
    public final DelegateFunction getFunctionDelegate() {
        switch (this.kind) {
            case 0: {
                return (CallbackDispatcher2) this.delegate;
            }
            case 1: {
                return (CallbackDispatcher2) this.delegate;
            }
            case 2: {
                return (CallbackDispatcher2) this.delegate;
            }
            case 3: {
                return (TaskDispatcher) this.delegate;
            }
            case 4: {
                return (CallbackDispatcher2) this.delegate;
            }
            case 5: {
                return (CallbackDispatcher2) this.delegate;
            }
            case 6: {
                return (PopulateAlertsCallback) this.delegate;
            }
            default: {
                return (ActionDispatcher2) this.delegate;
            }
        }
    }

    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0: {
                return ((CallbackDispatcher2) this.delegate).hashCode();
            }
            case 1: {
                return ((CallbackDispatcher2) this.delegate).hashCode();
            }
            case 2: {
                return ((CallbackDispatcher2) this.delegate).hashCode();
            }
            case 3: {
                return ((TaskDispatcher) this.delegate).hashCode();
            }
            case 4: {
                return ((CallbackDispatcher2) this.delegate).hashCode();
            }
            case 5: {
                return ((CallbackDispatcher2) this.delegate).hashCode();
            }
            case 6: {
                return ((PopulateAlertsCallback) this.delegate).hashCode();
            }
            default: {
                return ((ActionDispatcher2) this.delegate).hashCode();
            }
        }
    }
}
