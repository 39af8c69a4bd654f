/*
 * Pairs an Owner with a SyncedCache built from a PendingRequest.
 */
package unnamed;

import java.util.Objects;

public final class SettingHolder {
    public final Owner store;
    public final SyncedCache cache;
    public SettingHolder(Owner store, PendingRequest request) {
        this.store = store;
        this.cache = new SyncedCache(request);
    }

    /**
     * Compares against the cached value under the cache's lock and persists only on change.
     * Setting the same string twice writes once, and null equals null.
     */
    public final void setValue(String value) {
        SyncedCache cache = this.cache;
        synchronized (cache) {
            if (!Objects.equals((String) cache.value, value)) {
                SyncedCache.persist((PendingRequest) cache.request, value, (String) cache.key);
                cache.value = value;
            }
        }
    }
}
