/*
 * Defers one of two actions until call() runs, chosen by a kind tag that the constructor used
 * fixes: kind 0 wraps a StateHolder, kind 1 a ServiceBinder.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final int kind;
    public final Object source;

    public ResultCallable(StateHolder stateHolder) {
        this.kind = 0;
        this.source = stateHolder;
    }

    public ResultCallable(ServiceBinder binder, EventRequest request, String name) {
        this.kind = 1;
        this.source = binder;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                StateHolder stateHolder = (StateHolder) source;
                // The state is read when call() runs, not when the callable was built.
                return new StateResult(stateHolder.state);
            default:
                ServiceBinder binder = (ServiceBinder) source;
                // Kind 1 starts the service and runs the client's worker-thread check, then always
                // throws, so this path never yields a result.
                binder.service.ensureStarted();
                ClientScheduler client = binder.service.client;
                com.google.android.gms.measurement.internal.d.T(client);
                client.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
        }
    }
}
