/*
 * Base for a request tracked by a ServiceClient, holding an id, extras, a done flag and a pending
 * result that starts as true. Subclasses report readiness and deliver to a Task2.
 */
package unnamed;

import android.os.Bundle;

public abstract class CancellableRequest {
    public final int requestId;
    public final Bundle extras;
    public final ServiceClient secondaryTask;
    public final ServiceClient primaryTask;
    public boolean isDone;
    public Boolean pendingResult;

    public CancellableRequest(ServiceClient secondaryTask, int i, Bundle bundle) {
        this.primaryTask = secondaryTask;
        this.pendingResult = Boolean.valueOf(true);
        this.secondaryTask = secondaryTask;
        this.isDone = false;
        this.requestId = i;
        this.extras = bundle;
    }

    /**
     * Clears pendingResult under this object's lock, then removes the request from the client's
     * pendingRequests under that collection's lock; the two locks are never held at the same time.
     */
    public final void cancel() {
        synchronized (this) {
            this.pendingResult = null;
        }
        synchronized (this.secondaryTask.pendingRequests) {
            this.secondaryTask.pendingRequests.remove(this);
        }
    }

    public abstract void deliver(Task2 task);

    public abstract boolean isReady();
}
