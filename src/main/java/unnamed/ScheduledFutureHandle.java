/*
 * Adapts a ScheduledFuture to Callback2 so that onComplete cancels the pending task. cancel(false)
 * lets a run that is already in progress finish instead of interrupting it.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class ScheduledFutureHandle implements Callback2 {
    public final ScheduledFuture future;
    public ScheduledFutureHandle(ScheduledFuture future) {
        this.future = future;
    }

    @Override
    public final void onComplete() {
        this.future.cancel(false);
    }

    @Override
    public final String toString() {
        return "DisposableFutureHandle[" + this.future + "]";
    }
}
