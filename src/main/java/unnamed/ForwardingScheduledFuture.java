/*
 * ScheduledFuture that, on construction, schedules a ScheduleCallback on the given executor. When
 * this future completes it cancels the scheduled one. Ordering and delay queries are forwarded to
 * the scheduled future.
 */
package unnamed;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ForwardingScheduledFuture extends ForwardingFuture implements ScheduledFuture {
    public final ScheduledFuture future;

    public ForwardingScheduledFuture(ScheduledExecutor scheduledExecutor) {
        this.future = scheduledExecutor.schedule(new ScheduleCallback(15, this));
    }

    @Override
    public final void afterDone() {
        // The inner future is interrupted only when this one was cancelled with interruption.
        this.future.cancel(this.value instanceof Cancellation && ((Cancellation) this.value).wasInterrupted);
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        return this.future.compareTo((Delayed) obj);
    }

    @Override // java.util.concurrent.Delayed
    public final long getDelay(TimeUnit timeUnit) {
        return this.future.getDelay(timeUnit);
    }
}
