package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Shared singleton whose context is always EmptyCoroutineContext, which holds no elements.
 */
public final class EmptyContextProvider implements CoroutineContextOwner {
    public static final EmptyContextProvider INSTANCE;

    static {
        INSTANCE = new EmptyContextProvider();
    }

    @Override
    public final ArrayElem getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
