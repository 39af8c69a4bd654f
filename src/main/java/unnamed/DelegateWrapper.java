package unnamed;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * A LiveData observer that forwards each value to one function (a CallbackDispatcher2,
 * TaskDispatcher, PopulateAlertsCallback or ActionDispatcher2, as the kind records). Two wrappers
 * of the same function are equal, so observing twice with one function is recognised.
 */
public final class DelegateWrapper implements Observer, FunctionAdapter {
    public final int kind;
    public final Function1 delegate;

    public DelegateWrapper(int kind, Function1 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void onChanged(final Object value) {
        this.delegate.invoke(value);
    }

    @Override
    public final boolean equals(final Object other) {
        // An object that is not both an Observer and a FunctionAdapter is never equal, and that
        // includes null.
        return other instanceof Observer && other instanceof FunctionAdapter
                && this.delegate.equals(((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.delegate;
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }
}
