/*
 * Runs one of two loops, chosen by the constructor that built the thread. The name-only
 * constructor gives mode 0, which keeps waiting under CancelableBase.lock for the next expired
 * CancelableBase and runs its onTimeout. The ThreadGroup constructor gives mode 1, which lowers
 * its priority and waits on its own monitor.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.locks.ReentrantLock;

public final class WorkerThread extends Thread {
    public final int mode;

    public WorkerThread(String threadName) {
        super(threadName);
        this.mode = 0;
    }

    public WorkerThread(ThreadGroup threadGroup, String threadName) {
        super(threadGroup, threadName);
        this.mode = 1;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // An interrupt while waiting is caught outside the inner loop, and the outer loop
                // then starts waiting again, so interrupting does not stop this mode.
                while (true) {
                    try {
                        while (true) {
                            CancelableCompanion companion = CancelableBase.companion;
                            ReentrantLock lock = CancelableBase.lock;
                            lock.lock();
                            CancelableBase expired;
                            try {
                                expired = TimeoutScheduler.awaitNext();
                                // Reaching the head means nothing is left to watch.
                                if (expired == CancelableBase.head) {
                                    CancelableBase.head = null;
                                    return;
                                }
                            } finally {
                                lock.unlock();
                            }
                            // onTimeout runs after the lock is released, so the callback never
                            // holds it; a null result just loops back to wait again.
                            if (expired != null) {
                                expired.onTimeout();
                            }
                        }
                    } catch (InterruptedException e) {
                    }
                }
            default:
                // 19 is the lowest Android thread priority.
                Process.setThreadPriority(19);
                synchronized (this) {
                    try {
                        while (true) {
                            // The loop waits again after any wakeup, so only an interrupt ends it
                            // and lets run return.
                            wait();
                        }
                    } catch (InterruptedException e) {
                    }
                }
                return;
        }
    }
}
