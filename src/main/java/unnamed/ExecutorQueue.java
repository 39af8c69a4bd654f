/*
 * Holds a lock, a pending list and a running flag, which start empty and false; the constructor
 * only null-checks the executor.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public final class ExecutorQueue {

    public final        Object    lock    = new Object();
    public final        ArrayList pending = new ArrayList();
    public boolean isRunning;

    public ExecutorQueue(Executor executor, QueueCallback handler) {
        Intrinsics.checkNotNullParameter(executor, "executor");
    }
}
