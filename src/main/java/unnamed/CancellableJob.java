/*
 * Lets a cancel interrupt the thread that built this job, at most once, while resume() races to
 * claim the job first. Both sides move one int state through STATE_UPDATER: 0 is open, 1 resumed,
 * 2 interrupt under way, 3 interrupt done. The side whose compare-and-set moves the state off 0
 * decides the outcome, and the other side then leaves without acting.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancellableJob extends JobHandleNode {

    public static final AtomicIntegerFieldUpdater STATE_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(CancellableJob.class, "_state$volatile");
    // Looked up by name through STATE_UPDATER
    private volatile int _state$volatile;

    /**
     * Captured when the job is constructed, so onCancelled interrupts the constructing thread, not
     * the thread that cancels.
     */
    public final Thread thread = Thread.currentThread();

    public Disposable handle;

    public final static void failUnknownState(int state) {
        throw new IllegalStateException(("Illegal state " + state).toString());
    }

    @Override
    public final boolean isTerminal() {
        return true;
    }

    @Override
    public final void onCancelled(Throwable throwable) {
        int state;
        AtomicIntegerFieldUpdater f;
        do {
            f = STATE_UPDATER;
            state = f.get(this);
            if (state != 0) {
                if (state != 1 && state != 2 && state != 3) {
                    failUnknownState(state);
                    throw null;
                }
                return;
            }
        } while (!f.compareAndSet(this, state, 2));

        // State 3 is set only after the interrupt, so resume() spins while it reads 2 and its
        // Thread.interrupted() runs after the interrupt has been sent.
        this.thread.interrupt();
        f.set(this, 3);
    }

    public final void resume() {
        int state;
        AtomicIntegerFieldUpdater f;
        do {
            while (true) {
                f = STATE_UPDATER;
                state = f.get(this);
                if (state != 0) {
                    if (state != 2) {
                        if (state != 3) {
                            failUnknownState(state);
                            throw null;
                        }
                        // The job was already cancelled, so resume() clears the calling thread's
                        // interrupt flag and skips the handle.
                        Thread.interrupted();
                        return;
                    }
                }
                else break;
            }
        } while (!f.compareAndSet(this, state, 1));
        Disposable disposable = this.handle;
        if (disposable != null) {
            disposable.onComplete();
        }
    }
}
