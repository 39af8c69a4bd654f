/*
 * Scheduler for pending tasks that may only run once the device user is unlocked.
 * notifyIfUserUnlocked runs a SchedulerAction on the executor only when tasks are pending and
 * UserManager reports the user unlocked. In every other case it just creates a completed task with
 * a null value.
 */
package unnamed;

import android.content.Context;
import android.os.UserManager;

import java.util.Set;
import java.util.concurrent.Executor;

public final class UserUnlockedTaskScheduler implements TaskSchedulerContract, TaskSchedulerInfo {
    public final Executor executor;
    public final Settings2 store;
    public final ConfigToken config;
    public final Set pendingTasks;
    public final Context context;

    public UserUnlockedTaskScheduler(Context context, String persistenceKey, Set pendingTasks, ConfigToken config, Executor executor) {
        // The settings store is built lazily through a supplier tied to the context and the
        // persistence key.
        this.store = new Settings2(new StoreSupplier(0, context, persistenceKey));
        this.pendingTasks = pendingTasks;
        this.executor = executor;
        this.config = config;
        this.context = context;
    }

    public final void notifyIfUserUnlocked() {
        // With no pending tasks, nothing is scheduled.
        if (this.pendingTasks.size() <= 0) {
            TaskUtils.forValue(null);
        } else if (!this.context.getSystemService(UserManager.class).isUserUnlocked()) {
            TaskUtils.forValue(null);
        } else {
            // Selector 1 picks which step the action runs; it receives this scheduler.
            SchedulerAction action = new SchedulerAction(this, 1);
            TaskUtils.runOn(this.executor, action);
        }
    }
}
