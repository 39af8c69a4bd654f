/*
 * Wraps a coroutine job around a channel and also acts as receiver and sender for that channel.
 * Receive, send, poll, trySend and iteration are all forwarded to the wrapped channel, so this
 * class holds no elements itself. Cancelling first passes the cause to channel.k with true, then
 * cancels the job; closing passes false and does not touch the job.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.JobCancellationException

@Suppress("NO_EXPLICIT_RETURN_TYPE_IN_API_MODE")
class ChannelCancellableContinuation(parentContext: ParentContext, val channel: kotlinx.coroutines.channels.a) :
    AbstractChannelBase(parentContext, true), ChannelReceiver, ChannelSender {

    // Reports the cause unless the channel took it or it was already handled.
    override fun onCancellationHandler(cause: Throwable, handled: Boolean) {
        if (channel.k(cause, false) || handled) return
        ErrorLogger.report(context, cause)
    }

    override fun closeChannel(e: Throwable?): Boolean {
        return channel.k(e, false)
    }

    override fun receiveSuspend(continuation: SuspendContinuation): Any? =
        kotlinx.coroutines.channels.a.B(channel, continuation as ContinuationImpl)

    override fun sendSuspend(continuation: SuspendContinuation, element: Any?): Any? =
        channel.d(continuation, element)

    override fun pollValue(): Any? = channel.i()

    override fun trySend(element: Any?): Any? = channel.j(element)
    override fun onSelectClause(result: Any?) {
        channel.c(null)
    }

    override fun cancelInternal(cause: CancellationException) {
        channel.k(cause, true)
        cancelJob(cause)
    }

    override fun iterator(): Ib = Ib(this.channel)

    /**
     * Claims the channel's handler slot through the atomic updater, retrying the null-to-handler
     * swap while the slot still reads null. If the slot holds CLOSED, it is swapped to
     * HANDLER_INVOKED and the handler runs once, right away, with channel.p(). Any other value
     * ends in an exception.
     */
    fun registerHandler(handler: ChannelHandler) {
        val channel = this.channel
        val updater = kotlinx.coroutines.channels.a.z
        do {
            if (updater.compareAndSet(channel, null, handler)) return
        } while (updater.get(channel) == null)
        var state: Any?
        while (true) {
            state = updater.get(channel)
            val closed = ChannelMarkers.CLOSED
            if (state !== closed) break
            val invoked = ChannelMarkers.HANDLER_INVOKED
            do {
                // The channel is already closed, so the handler runs at once
                if (updater.compareAndSet(channel, closed, invoked)) {
                    handler.invoke(channel.p())
                    return
                }
            } while (updater.get(channel) === closed)
        }
        if (state === ChannelMarkers.HANDLER_INVOKED) {
            throw IllegalStateException("Another handler was already registered and successfully invoked")
        }
        throw IllegalStateException("Another handler is already registered: $state")
    }

    /**
     * A null cause becomes a JobCancellationException that carries this job and its message, so
     * cancelInternal always gets a cause. Calling this on a job that is already cancelled does
     * nothing.
     */
    override fun cancel(cause: CancellationException?) {
        if (isCancelled) return
        cancelInternal(cause ?: JobCancellationException(cancellationMessage(), null, this))
    }
}
