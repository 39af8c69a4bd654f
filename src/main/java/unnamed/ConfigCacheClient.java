/*
 * Caches a single Task that reads a ConfigContainer from ConfigStorage on the given executor, and
 * gives both blocking and asynchronous access to it. getTask starts the read lazily and restarts
 * it only after a failure, so concurrent callers share one read that is in flight or finished.
 * readFromStorage returns a result that has already arrived, and otherwise waits on the shared
 * task for at most five seconds. writeToStorage runs a write on the same executor and chains a
 * follow-up step that receives the written container.
 */
package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ConfigCacheClient {
    public static final HashMap instances = new HashMap<>();
    public static final TaskCompletionListener taskListener = new TaskCompletionListener(1);
    public final Executor executor;
    public final ConfigStorage storage;
    /**
     * Null until first requested. It is replaced only when missing or when it completed
     * unsuccessfully, always under this object's lock.
     */
    public Task cachedTask;

    public ConfigCacheClient(Executor executor, ConfigStorage storage) {
        this.executor = executor;
        this.storage = storage;
        this.cachedTask = null;
    }

    /**
     * Blocks on a latch that the shared listener releases when the task finishes. A wait longer
     * than five seconds throws TimeoutException, and a finished but failed task rethrows its
     * exception wrapped in ExecutionException.
     */
    public static Object awaitTask(Task task)
            throws InterruptedException, ExecutionException, TimeoutException {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        CountDownHolder countDownHolder = new CountDownHolder(11);
        TaskCompletionListener taskCompletionListener = taskListener;
        task.e(taskCompletionListener, countDownHolder);
        task.c(taskCompletionListener, countDownHolder);
        task.a(taskCompletionListener, countDownHolder);
        if (((CountDownLatch) countDownHolder.value).await(5L, timeUnit)) {
            if (task.isSuccessful()) {
                return task.getResult();
            }
            throw new ExecutionException(task.getException());
        }
        throw new TimeoutException("Task await timed out.");
    }

    public final synchronized Task getTask() {
        Task task = this.cachedTask;
        if (task == null || (task.isComplete() && !this.cachedTask.isSuccessful())) {
            Executor executor = this.executor;
            ConfigStorage configStorage = this.storage;
            this.cachedTask = TaskCalls.call(executor, new StorageReadCallable(0, configStorage));
        }
        return this.cachedTask;
    }

    /**
     * Logs and returns null when the read fails, times out or is interrupted, so callers must
     * handle null.
     */
    public final ConfigContainer readFromStorage() {
        synchronized (this) {
            Task task = this.cachedTask;
            if (task != null && task.isSuccessful()) {
                return (ConfigContainer) this.cachedTask.getResult();
            }
        }
        try {
            Task task = getTask();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            return (ConfigContainer) awaitTask(task);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            Log.d("FirebaseRemoteConfig", "Reading from storage file failed.", e);
            return null;
        }
    }

    public final Task writeToStorage(ConfigContainer settingsParsed) {
        StorageWriteCallable writeCallable = new StorageWriteCallable(0, this, settingsParsed);
        Executor executor = this.executor;
        return TaskCalls.call(executor, writeCallable).l(executor, new OmniTask(2, this, settingsParsed));
    }
}
