/*
 * A cancellable job whose completion flag is fixed once, in the constructor. After attaching the
 * handle, it walks from its own node state up through each job whose state is a node, and reports
 * completed if any job on that walk already is.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class CompletedStateTask extends JobBase {

    public final boolean completed;

    public CompletedStateTask(Job handle) {
        super(true);
        boolean completed = true;
        attachHandle(handle);
        AtomicReferenceFieldUpdater updater = JobBase.stateUpdater;
        JobState state = (JobState) updater.get(this);
        JobHandleNode nodeState = state instanceof NodeState ? (NodeState) state : null;
        if (nodeState != null) {
            JobBase job = nodeState.getJob();
            // Stops at the first completed job, giving true, or at the first job whose state is
            // not a node, giving false; two incomplete jobs ending in a plain state yield false.
            while (true) {
                if (job.isCompleted()) {
                    this.completed = completed;
                    return;
                }
                JobState parentState = (JobState) updater.get(job);
                JobHandleNode jobHandleNode = parentState instanceof NodeState ? (NodeState) parentState : null;
                if (jobHandleNode == null) {
                    break;
                }
                job = jobHandleNode.getJob();
            }
        }
        completed = false;
        this.completed = completed;
    }

    @Override
    public final boolean isCompleted() {
        return this.completed;
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }
}
