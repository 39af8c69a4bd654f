package unnamed

import kotlin.jvm.internal.Ref

class GuardedFlow(
    @JvmField val source: kotlinx.coroutines.flow.i,
    @JvmField val transform: FlowBlock
) : FlowSource {

    /**
     * A new flag is made on each collect, so separate collections never share it.
     */
    override suspend fun collect(collector: Collector) {
        // Shared flag the wrapping collector uses to remember its state across values
        val flag = Ref.BooleanRef()
        source.b(kotlinx.coroutines.flow.h(flag, collector, transform))
    }
}
