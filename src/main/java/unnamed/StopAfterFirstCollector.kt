/*
 * Captures the first value a flow emits into a shared ref and aborts collection right after it.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

class StopAfterFirstCollector(
    val result: Ref.ObjectRef<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        result.element = value
        throw AbortFlowException(this)
    }
}
