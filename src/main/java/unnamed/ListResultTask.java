/*
 * Result task that wraps the base payload, cast to List, in a ListResult.
 */
package unnamed;

import java.util.List;

public final class ListResultTask extends BaseResultTask {
    public ListResultTask(int i, Object obj) {
        super(i, obj);
    }

    @Override // unnamed.BaseResultTask
    public final ListResult buildResult() {
        // A non-null payload that is not a List throws ClassCastException here; a null payload
        // passes the cast.
        return new ListResult((List) payload);
    }
}
