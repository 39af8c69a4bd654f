/*
 * Builds a unique key from the fragment's id and a per-fragment counter. It then gets a
 * RequestRegistry from the request function and registers the fragment, scheduler and callback
 * under that key. The registration result is stored in the shared AtomicReference for the caller
 * to read after run.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class FragmentRequestTask extends FragmentTaskBase {

    public final BaseFragment fragment;

    public final AccessibilityHelper request;

    public final AtomicReference result;

    public final DragCallback scheduler;

    public final ValueConsumer callback;

    public FragmentRequestTask(BaseFragment fragment, AccessibilityHelper request, AtomicReference result, DragCallback scheduler, ValueConsumer callback) {
        this.fragment = fragment;
        this.request = request;
        this.result = result;
        this.scheduler = scheduler;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The key takes the form fragment_<internalId>_rq#<n>; getAndIncrement gives each run a
        // distinct n, even when runs are concurrent.
        String key = "fragment_" + this.fragment.internalId + "_rq#" + this.fragment.requestCounter.getAndIncrement();
        // The cast requires apply(null) to return a RequestRegistry.
        RequestRegistry registry = (RequestRegistry) this.request.apply(null);
        DragCallback scheduler = this.scheduler;
        this.result.set(registry.register(key, this.fragment, scheduler, this.callback));
    }
}
