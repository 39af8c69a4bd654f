/*
 * Declares the lifecycle contract of a job: starting, cancelling with a CancellationException,
 * reading active and cancelled state, awaiting its result, attaching child jobs and registering
 * completion handlers.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface JobHandle extends CoroutineContext {
    ChildHandle attachChild(Job child);

    Object awaitResult(Continuation continuation);

    CancellationException getCancellationException();

    Disposable invokeOnCompletion(LocationState handler);

    boolean isActive();

    void cancel(CancellationException cause);

    boolean isCancelled();

    Disposable invokeOnCompletionWithOptions(boolean isActive, boolean isCancelled, LocationState handler);

    boolean start();
}
