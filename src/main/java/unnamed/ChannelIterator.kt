/*
 * Drives iteration over a channel for a suspending consumer. hasNext() takes a ticket r with
 * getAndIncrement and splits it into a segment id and a cell index. It moves to the matching
 * segment through channel.o when needed, then passes both to channel.G, whose returned marker
 * chooses between retrying, suspending and keeping a value. The kept value, or CLOSED, waits in
 * state until next() returns or throws it and resets state, so hasNext() must come before each
 * next().
 */
package unnamed

import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ChannelIterator<E>(
    val channel: kotlinx.coroutines.channels.a<E>
) : ChannelIteratorBase {

    /**
     * Set only while hasNext() is preparing or holding a suspension, so onCancellation has a
     * waiter to register with. It is cleared when a value or the closed outcome is delivered.
     */
    var continuation: CancellationHandler<Boolean>? = null

    var state: Any? = ChannelSymbols.NO_RESULT

    override fun onCancellation(segment: ChannelSegment, index: Int) {
        continuation?.registerCancellation(segment, index)
    }

    suspend fun hasNext(): Boolean {
        // A received element is already waiting for next().
        if (state !== ChannelSymbols.NO_RESULT && state !== ChannelSymbols.CLOSED)
            // Returning here takes no new ticket, so repeated hasNext() calls keep the same
            // element. A CLOSED state does not return here; it falls through and retries.
            return true
        // Get receivers segment and index in it.
        var kd = kotlinx.coroutines.channels.a.w.get(channel) as BufferSegment
        while (true) {
            // Is this channel already closed? Finish in this case.
            if (channel.v()) {
                state = ChannelSymbols.CLOSED
                // Throws the cause from channel.p() when it is non-null; otherwise it ends
                // iteration by returning false.
                return channel.p()?.run { throw this } ?: false
            }
            // Atomically increment the receivers counter.
            val r = kotlinx.coroutines.channels.a.m.getAndIncrement(channel)
            // Integer division and remainder split the ticket; for example, if SEGMENT_SIZE were
            // 32, ticket 70 would give segment 2 and cell 6.
            val segmentId = r / ChannelSymbols.SEGMENT_SIZE
            val cellIndex = (r % ChannelSymbols.SEGMENT_SIZE).toInt()
            // A null from channel.o abandons this ticket and draws a new one, while kd keeps the
            // last segment reached across retries.
            val segment = if (kd.id != segmentId) {
                // Find the required segment.
                channel.o(segmentId, kd)
                    ?: continue // cannot find such segment, retry
            } else kd
            // Try to resume this operation.
            val result = channel.G(segment, cellIndex, r, null)
            when {
                // The first attempt passes a null waiter, so SUSPEND is treated as impossible
                // here.
                result === ChannelSymbols.SUSPEND -> throw IllegalStateException("unreachable")
                result === ChannelSymbols.FAILED -> { // missed a sent element, restart
                    // FAILED abandons ticket r. cleanPrev runs only when r is below channel.s(),
                    // and the loop then retries from this segment.
                    if (r < channel.s())
                        segment.cleanPrev()
                    kd = segment
                    continue
                }
                result === ChannelSymbols.SUSPEND_NO_WAITER -> {
                    // Suspend, update the continuation so that
                    // on cancellation it can mark the cell as interrupted
                    return suspendCoroutineUninterceptedOrReturn { uCont ->
                        val cont = CancellableContinuations.obtainReusable(uCont.intercepted())
                        try {
                            continuation = cont
                            // The second attempt on the same cell passes this iterator as the
                            // waiter. A SUSPEND result then registers the cell with the stored
                            // continuation and leaves the caller suspended.
                            val waitResult = channel.G(segment, cellIndex, r, this)
                            if (waitResult === ChannelSymbols.SUSPEND) {
                                onCancellation(segment, cellIndex)
                            } else {
                                run resume@{
                                    // On FAILED, the ticket loop is repeated inside the suspension
                                    // block, and its outcome resumes the stored continuation
                                    // instead of being returned.
                                    if (waitResult === ChannelSymbols.FAILED) {
                                        // Here when `hasNext` misses a sent element, we should restart
                                        if (r < channel.s())
                                            segment.cleanPrev()
                                        var retrySegment = kotlinx.coroutines.channels.a.w.get(channel) as BufferSegment
                                        while (true) {
                                            if (channel.v()) {
                                                // Resumes with false, or with the cause from
                                                // channel.p(), and then return@resume skips the
                                                // resume(true) below.
                                                val waiting = continuation!!
                                                continuation = null
                                                state = ChannelSymbols.CLOSED
                                                val cause = channel.p()
                                                if (cause == null) {
                                                    waiting.resumeWith(Result.success(false))
                                                } else {
                                                    waiting.resumeWith(Result.failure(cause))
                                                }
                                                return@resume
                                            }
                                            val retryIndex = kotlinx.coroutines.channels.a.m.getAndIncrement(channel)
                                            val retrySegmentId = retryIndex / ChannelSymbols.SEGMENT_SIZE
                                            val retryCell = (retryIndex % ChannelSymbols.SEGMENT_SIZE).toInt()
                                            val nextSegment = if (retrySegment.id != retrySegmentId) {
                                                channel.o(retrySegmentId, retrySegment) ?: continue
                                            } else retrySegment
                                            val retryResult = channel.G(nextSegment, retryCell, retryIndex, this)
                                            if (retryResult === ChannelSymbols.SUSPEND) {
                                                onCancellation(nextSegment, retryCell)
                                                return@resume
                                            }
                                            if (retryResult === ChannelSymbols.FAILED) {
                                                if (retryIndex < channel.s())
                                                    nextSegment.cleanPrev()
                                                retrySegment = nextSegment
                                                continue
                                            }
                                            if (retryResult === ChannelSymbols.SUSPEND_NO_WAITER) {
                                                throw IllegalStateException("unexpected")
                                            }
                                            nextSegment.cleanPrev()
                                            state = retryResult
                                            continuation = null
                                            break
                                        }
                                    } else {
                                        segment.cleanPrev()
                                        state = waitResult
                                        continuation = null
                                    }
                                    // Reached only after either branch has stored an element in
                                    // state; true tells the resumed caller to call next().
                                    cont.resume(true, null)
                                }
                            }
                        } catch (e: Throwable) {
                            cont.releaseClaimed()
                            throw e
                        }
                        // suspendCoroutineUninterceptedOrReturn suspends when this value is
                        // COROUTINE_SUSPENDED; otherwise it returns the value to hasNext() at
                        // once.
                        cont.result()
                    }
                }
            }
            // An element was received.
            segment.cleanPrev()
            // state keeps the element for next(), so true can be returned without handing out the
            // value here.
            state = result
            return true
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun next(): E {
        val state = state
        // Check for correct protocol usage.
        check(state !== ChannelSymbols.NO_RESULT) {
            "`hasNext()` has not been invoked"
        }
        // Reset before returning or throwing, so a second next() without a hasNext() in between
        // fails the check.
        this.state = ChannelSymbols.NO_RESULT
        // Read and return the element.
        return state.also {
            // After the closed state is reached, next() throws what channel.q() returns instead of
            // returning a value.
            if (state === ChannelSymbols.CLOSED) throw channel.q()
        } as E
    }
}
