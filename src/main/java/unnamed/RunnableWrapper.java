/*
 * Runs a wrapped Runnable in a way chosen by mode. Mode 0 logs and swallows any Exception it
 * throws. Mode 1 runs it plainly. Any other mode first resets the current thread's priority to the
 * default and then runs it.
 */
package unnamed;

import com.google.android.datatransport.runtime.logging.Logging;

public final class RunnableWrapper implements Runnable {
    public final Runnable delegate;
    public final int mode;

    public RunnableWrapper(Runnable runnable, int mode) {
        this.mode = mode;
        this.delegate = runnable;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                try {
                    this.delegate.run();
                    return;
                } catch (Exception e) {
                    Logging.e("Executor", "Background execution failure.", e);
                    return;
                }
            case 1:
                // In mode 1, exceptions from the delegate reach the caller.
                this.delegate.run();
                return;
            default:
                android.os.Process.setThreadPriority(0);
                this.delegate.run();
                return;
        }
    }

    @Override
    public String toString() {
        // Only mode 1 reports the delegate's description, and every other mode uses Object's
        // default text.
        switch (this.mode) {
            case 1:
                return this.delegate.toString();
            default:
                return super.toString();
        }
    }
}
