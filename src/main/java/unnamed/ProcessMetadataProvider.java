/*
 * Builds per-process metadata entries keyed by a name computed on first use. The key, a session id
 * from the given uuidGenerator, and an instance tag are each held in a LazyValue and read through
 * getValue. addProcessInfo stamps this process's id and that session id into an attribute map
 * under the key.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.util.Map;

import kotlin.Pair;

public final class ProcessMetadataProvider {
    public final Context appContext;
    public boolean attached;
    public final LazyValue keyName$delegate;
    public final int processId;
    public final LazyValue sessionUuid$delegate;

    public final LazyValue instanceTag$delegate;
    public ProcessMetadataProvider(Context appContext, InstanceHolder uuidGenerator) {
        Intrinsics.checkNotNullParameter(appContext, "appContext");
        Intrinsics.checkNotNullParameter(uuidGenerator, "uuidGenerator");
        this.appContext = appContext;
        keyName$delegate = kotlin.a.a(new ProcessMetadataSupplier(this, 0));
        processId = android.os.Process.myPid();
        sessionUuid$delegate = kotlin.a.a(new IndexedSupplier(13, uuidGenerator));
        instanceTag$delegate = kotlin.a.a(new ProcessMetadataSupplier(this, 1));
    }

    public final String getKey() {
        return (String) keyName$delegate.getValue();
    }

    public final Map<String, ProcessData> addProcessInfo(Map<String, ProcessData> attributes) {
        LazyValue sessionUuid = this.sessionUuid$delegate;
        if (attributes != null) {
            Map map = kotlin.collections.a.P(attributes);
            // Map.put replaces any existing entry under this process's key, so calling twice still
            // leaves one entry for it.
            map.put(getKey(), new ProcessData(android.os.Process.myPid(), (String) sessionUuid.getValue()));
            return kotlin.collections.a.O(map);
        }
        // With null input, the result holds only this process's entry.
        String key = getKey();
        ProcessData data = new ProcessData(android.os.Process.myPid(), (String) sessionUuid.getValue());
        return kotlin.collections.a.K(new Pair<>(key, data));
    }
}
