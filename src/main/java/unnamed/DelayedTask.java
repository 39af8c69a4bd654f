/*
 * A task due at a nanoTime that sits in a TimestampRecord heap ordered by that time, with _heap
 * holding either its heap or the DISPOSED marker. scheduleOn inserts it under its own lock and
 * then the heap's, returning 0 when added, 1 when the event loop is already completed and 2 when
 * the task was disposed. onComplete removes it from its heap and marks it disposed, after which it
 * can't be scheduled again; index starts at -1.
 */
package unnamed;

public abstract class DelayedTask implements Runnable, Comparable, Disposable {

    public DelayedTask(long nanoTime) {
        this.nanoTime = nanoTime;
        this.index = -1;
    }

    @Override
    public final int compareTo(Object other) {
        // Compares by difference, not by value, so times that wrap past Long.MAX_VALUE still order
        // correctly; 5 against 3 gives 1.
        long diff = this.nanoTime - ((DelayedTask) other).nanoTime;
        return diff > 0 ? 1 : diff < 0 ? -1 : 0;
    }

    private volatile Object _heap;
    public long nanoTime;
    public int index;

    public final int scheduleOn(long now, TimestampRecord tp, EventLoopBase delayed) {
        synchronized (this) {
            if (_heap == DurationConverter.DISPOSED) return 2;
            synchronized (tp) {
                DelayedTask[] array = tp.array;
                DelayedTask first = array != null ? ((DelayedTask[]) array)[0] : null;
                {
                    boolean completed = false;
                    if (EventLoopBase.isCompletedUpdater.get(delayed) == 1) {
                        completed = true;
                    }
                    if (completed) {
                        return 1;
                    }
                }
                // tp.timestamp is a floor that no task is scheduled below. Example: floor 100,
                // head at 90, now 120: earliest is 90, the floor stays 100, and a task for 95 is
                // raised to 100.
                if (first == null) {
                    tp.timestamp = now;
                } else {
                    long diff = first.nanoTime - now;
                    long earliest = diff < 0 ? first.nanoTime : now;
                    if (earliest - tp.timestamp > 0) {
                        tp.timestamp = earliest;
                    }
                }
                if (this.nanoTime - tp.timestamp < 0) {
                    this.nanoTime = tp.timestamp;
                }
                tp.addElement(this);
                return 0;
            }
        }
    }

    @Override
    public final void onComplete() {
        synchronized (this) {
            Object heap = _heap;
            if (heap == DurationConverter.DISPOSED) return;
            TimestampRecord tp = heap instanceof TimestampRecord ? (TimestampRecord) heap : null;
            if (tp != null) {
                synchronized (tp) {
                    Object current = _heap;
                    boolean isOwner = (current instanceof SafeHeap ? (SafeHeap) current : null) != null;
                    if (isOwner) {
                        tp.removeAtIndex(index);
                    }
                }
            }
            // Set even when no heap was found, so a later scheduleOn returns 2 and setHeap throws.
            _heap = DurationConverter.DISPOSED;
        }
    }

    public final void setHeap(TimestampRecord heap) {
        if (_heap == DurationConverter.DISPOSED) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        _heap = heap;
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.nanoTime + "]";
    }
}
