/*
 * Immutable pair of a ConnectionResult and an integer priority that rejects a null result when
 * built.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Container for a {@link ConnectionResult} and its priority.
 */
public final class ScopedTask {

    public final ConnectionResult task;

    public final int priority;

    public ScopedTask(ConnectionResult task, int priority) {
        // Fails fast on null so the final field always holds a result.
        Preconditions.checkNotNull(task);
        this.task = task;
        this.priority = priority;
    }
}
