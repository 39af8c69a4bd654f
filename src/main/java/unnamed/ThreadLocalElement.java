package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * A context element that sets the value of [threadLocal] to [value]
 * for the thread that executes the coroutine.
 */
public final class ThreadLocalElement implements CoroutineContextElement {

    public final Object value;

    public final ThreadLocal threadLocal;

    public final ThreadLocalKey key;

    public ThreadLocalElement(Object value, ThreadLocal threadLocal) {
        this.value = value;
        this.threadLocal = threadLocal;
        // get() and minusKey() match elements by this key, which is built from the ThreadLocal.
        this.key = new ThreadLocalKey(threadLocal);
    }

    @Override
    public final ArrayElem plus(ArrayElem other) {
        return MetadataParser.combine(this, other);
    }

    @Override
    public final CoroutineContextElement get(CoroutineContextKey key) {
        if (this.key.equals(key)) {
            return this;
        } else {
            return null;
        }
    }

    @Override
    public final ArrayElem minusKey(CoroutineContextKey key) {
        if (this.key.equals(key)) {
            // Removing this element's own key leaves an empty context.
            return EmptyCoroutineContext.a;
        } else {
            return this;
        }
    }

    /**
     * Sets the thread local hosted by the current element to the given value.
     */
    public final void setValue(Object value) {
        threadLocal.set(value);
    }

    /**
     * Sets the thread local hosted by the current element to the value specified on this element
     * and returns the previous value associated with the thread local.
     */
    public final Object restoreValue(ArrayElem context) {
        // The context argument is not used. The returned previous value lets a caller put it back
        // later with setValue().
        ThreadLocal threadLocal = this.threadLocal;
        Object oldValue = threadLocal.get();
        threadLocal.set(value);
        return oldValue;
    }

    @Override
    public final CoroutineContextKey getKey() {
        return key;
    }

    @Override
    public final String toString() {
        return "ThreadLocal(value=" + value + ", threadLocal = " + threadLocal + ")";
    }

    @Override
    public final Object fold(Object initial, Callback3 operation) {
        // A single element, so the operation runs exactly once.
        return operation.invoke(initial, this);
    }
}
