package unnamed;

/**
 * Coroutine scope that only carries the context given at construction.
 */
public final class ContextScope implements CoroutineScope {
    public final ArrayElem context;

    public ContextScope(ArrayElem input) {
        this.context = input;
    }

    @Override
    public final ArrayElem getCoroutineContext() {
        return this.context;
    }

    @Override
    public final String toString() {
        return "CoroutineScope(coroutineContext=" + this.context + ")";
    }
}
