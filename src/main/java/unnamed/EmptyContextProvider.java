/*
 * Provides one shared coroutine scope whose context is the empty coroutine context, so it adds no
 * Job, dispatcher or other element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContextProvider implements CoroutineScope {
    public static final EmptyContextProvider INSTANCE;

    static {
        INSTANCE = new EmptyContextProvider();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
