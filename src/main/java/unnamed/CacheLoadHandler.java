/*
 * Continuation that hands a finished task to the cache's load call, with the selector choosing the
 * age argument.
 */
package unnamed;

import java.util.HashMap;

public final class CacheLoadHandler implements TaskContinuation {
    public final ChannelSink cache;
    public final HashMap params;
    public final int selector;

    public CacheLoadHandler(ChannelSink cache, HashMap params, int selector) {
        this.selector = selector;
        this.cache = cache;
        this.params = params;
    }

    @Override
    public final Object proceed(Ef0 task) {
        int i = this.selector;
        if (i == 0) {
            // 12 hours, in seconds
            return this.cache.load(task, 43200L, this.params);
        }
        // Every selector other than 0 passes 0 instead of the 12-hour value.
        return this.cache.load(task, 0L, this.params);
    }
}
