/*
 * Declares one method returning a Task that yields the value.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface ValueProvider {
    Task getValue();
}
