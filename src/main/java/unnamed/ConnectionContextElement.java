/*
 * Wraps a Room connection context as a single coroutine context element identified by the shared
 * KEY; lookup, combination and removal are delegated to the ContextElements helpers.
 */
package unnamed;

/** Coroutine context element that carries a Room connection context. */
public final class ConnectionContextElement implements ContextElement {
    public static final SharedHandler KEY = new SharedHandler(22);
    public final androidx.room.coroutines.c roomContext;

    public ConnectionContextElement(androidx.room.coroutines.c roomContext) {
        this.roomContext = roomContext;
    }

    @Override
    public final CoroutineCtx plus(CoroutineCtx context) {
        return ContextElements.plus(this, context);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        return ContextElements.get(this, key);
    }

    @Override
    public final CoroutineCtx minusKey(ContextKey key) {
        return ContextElements.minusKey(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        // A lone element folds by applying the operation once, to the initial value and itself.
        return operation.invoke(initial, this);
    }
}
