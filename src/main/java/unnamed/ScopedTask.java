package unnamed;

/**
 * Container for a {@link Task2} and its priority.
 */
public final class ScopedTask {

    public final Task2 task;

    public final int priority;

    /**
     * The task must be non-null. Any priority value is accepted.
     */
    public ScopedTask(Task2 task, int priority) {
        Validate.notNull(task);
        this.task = task;
        this.priority = priority;
    }
}
