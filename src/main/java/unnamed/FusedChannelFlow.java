/*
 * Collects its upstream flow t straight into the given collector. d rebuilds the flow around the
 * same upstream with a new context, capacity and overflow policy.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.BufferOverflow;

public final class FusedChannelFlow extends kotlinx.coroutines.flow.internal.b {

    public FusedChannelFlow(Flow2 flow, CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        super(flow, coroutineContext, i, bufferOverflow);
    }

    @Override
    public final Object e(FlowCollector collector, Continuation2 continuation) {
        // A suspended collect hands back COROUTINE_SUSPENDED so the caller suspends; any other
        // completion is reported as Unit.
        Object collect = this.t.collect(collector, continuation);
        if (collect == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collect;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final kotlinx.coroutines.flow.internal.a d(CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        return new FusedChannelFlow(this.t, coroutineContext, i, bufferOverflow);
    }
}
