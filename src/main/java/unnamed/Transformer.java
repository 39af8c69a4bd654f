/*
 * One asynchronous step that takes a Kotlin coroutine Continuation and returns an Object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Transformer {
    public abstract Object invoke(Continuation continuation);
}
