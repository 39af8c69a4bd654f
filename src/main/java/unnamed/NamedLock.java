/*
 * Shares one ReentrantLock among all instances built with the same key, through a static map that
 * this class only adds to, and optionally creates a ValueCallback for that key.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class NamedLock {
    public static final BundleObjectManager GUARD = new BundleObjectManager(17);
    public static final LinkedHashMap LOCKS = new LinkedHashMap();
    public final ReentrantLock lock;
    public final ValueCallback callback;

    public NamedLock(String key, boolean useTracer) {
        ReentrantLock reentrantLock;
        // GUARD serializes the lookup and insertion, so concurrent callers cannot create two locks
        // for one key.
        synchronized (GUARD) {
            LinkedHashMap locks = LOCKS;
            Object lock = locks.get(key);
            if (lock == null) {
                lock = new ReentrantLock();
                locks.put(key, lock);
            }

            reentrantLock = (ReentrantLock) lock;
        }

        this.lock = reentrantLock;
        this.callback = useTracer ? new ValueCallback(key) : null;
    }
}
