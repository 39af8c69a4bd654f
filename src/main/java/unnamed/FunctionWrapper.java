/*
 * Wraps a LocationState so it can be passed where an Acceptor is expected: accept forwards each
 * object to the delegate's invoke, and getFunctionDelegate exposes the same delegate. Equality and
 * hashing come from the delegate. Two wrappers, or a wrapper and any other Acceptor that is also a
 * DelegateProvider, compare equal when their delegates do. The kind field selects a switch branch
 * in every method, but each branch runs the same code.
 */
package unnamed;

public final class FunctionWrapper implements Acceptor, DelegateProvider {
    public final int kind;
    public final LocationState delegate;

    public FunctionWrapper(int kind, LocationState delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                this.delegate.invoke(obj);
                return;
            case 1:
                this.delegate.invoke(obj);
                return;
            case 2:
                this.delegate.invoke(obj);
                return;
            // kind values other than 0, 1 and 2 land here and still forward to the delegate.
            default:
                this.delegate.invoke(obj);

        }
    }

    @Override
    public final boolean equals(Object other) {
        switch (kind) {
            case 0:
                boolean result;
                // Both interfaces are required, so an object that only provides a delegate, or
                // only accepts values, is never equal.
                if (!(other instanceof Acceptor) || !(other instanceof DelegateProvider)) {
                    return false;
                }
                FunctionDelegate functionDelegate = ((DelegateProvider) other).getFunctionDelegate();
                // The comparison runs this side's delegate against the other's, so its result
                // follows LocationState.equals.
                result = this.delegate.equals(functionDelegate);
                return result;
            case 1:
                boolean result2;
                if (!(other instanceof Acceptor) || !(other instanceof DelegateProvider)) {
                    return false;
                }
                FunctionDelegate functionDelegate1 = ((DelegateProvider) other).getFunctionDelegate();
                result2 = this.delegate.equals(functionDelegate1);
                return result2;
            case 2:
                boolean result3;
                if (!(other instanceof Acceptor) || !(other instanceof DelegateProvider)) {
                    return false;
                }
                FunctionDelegate functionDelegate2 = ((DelegateProvider) other).getFunctionDelegate();
                result3 = this.delegate.equals(functionDelegate2);
                return result3;
            default:
                boolean result4;
                if (!(other instanceof Acceptor) || !(other instanceof DelegateProvider)) {
                    return false;
                }
                FunctionDelegate functionDelegate3 = ((DelegateProvider) other).getFunctionDelegate();
                result4 = this.delegate.equals(functionDelegate3);
                return result4;

        }
    }

    @Override
    public final FunctionDelegate getFunctionDelegate() {
        return switch (kind) {
            case 0 -> this.delegate;
            case 1 -> this.delegate;
            case 2 -> this.delegate;
            default -> this.delegate;
        };
    }

    @Override
    public final int hashCode() {
        return switch (kind) {
            case 0 -> this.delegate.hashCode();
            case 1 -> this.delegate.hashCode();
            case 2 -> this.delegate.hashCode();
            default -> this.delegate.hashCode();
        };
    }
}
