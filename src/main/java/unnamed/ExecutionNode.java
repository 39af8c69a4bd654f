/*
 * Singly linked node pairing a task with the executor to run it; EMPTY carries neither.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutionNode {
    public static final ExecutionNode EMPTY = new ExecutionNode(null, null);

    public final Executor executor;
    /**
     * Mutable so nodes can be chained after construction.
     */
    public ExecutionNode next;
    public final Runnable task;

    public ExecutionNode(Runnable task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
