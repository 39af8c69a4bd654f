/*
 * A job-handle node that sits either as a job's whole state or inside the node list held by that
 * state, and dispose detaches it from whichever applies. Every node reports itself active with no
 * list of its own, and parent returns the lateinit job, which must be set before dispose, toString
 * or parent is used. Subclasses supply isOnCancelling and invoke.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

abstract class JobHandleNode : LockFreeLinkedListNode(), DisposableHandle, Incomplete {

    lateinit var job: JobSupport

    final override val isActive: Boolean
        get() = true

    final override val list: NodeList?
        get() = null

    open val parent: JobHandle
        get() = job

    // Detaches this node from its job: resets the job's state if this node is that state,
    // otherwise unlinks the node from the job's list
    final override fun dispose() {
        val job = job
        while (true) {
            val stateUpdater = JobSupport.stateUpdater
            val state = stateUpdater.get(job)
            // When the state is not a node itself, this node can only be in the state's list. A
            // state with no list leaves nothing to detach.
            if (state !is JobHandleNode) {
                if (state is Incomplete && state.list != null) {
                    while (true) {
                        val nextUpdater = LockFreeLinkedListNode.a_2
                        val next = nextUpdater.get(this)
                        // A next link that is already a Removed marker, or that points back to
                        // this node, means the node is already unlinked or alone, so nothing is
                        // done.
                        if (next is Removed) {
                            return
                        }
                        if (next === this) {
                            return
                        }
                        val nextNode = next as LockFreeLinkedListNode
                        val removedRefUpdater = LockFreeLinkedListNode.m
                        var removed = removedRefUpdater.get(nextNode) as Removed?
                        if (removed == null) {
                            // The Removed marker wrapping the next node is created once and stored
                            // on that node, so later removals reuse it.
                            removed = Removed(nextNode)
                            removedRefUpdater.set(nextNode, removed)
                        }
                        do {
                            // Swapping this node's next link for the marker removes the node
                            // logically. The inner loop retries only while next is unchanged;
                            // otherwise the outer loop reads the link again.
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                nextNode.f()
                                return
                            }
                        } while (nextUpdater.get(this) === next)
                    }
                }
                return
            }
            // The state is a different node, so this node is in no list and dispose ends.
            if (state !== this) {
                break
            }
            val empty = JobStates.EMPTY_ACTIVE
            do {
                // This node is the state itself, so it is replaced by the empty active state. If
                // another thread changes the state first, the outer loop reads the state again.
                if (stateUpdater.compareAndSet(job, state, empty)) {
                    return
                }
            } while (stateUpdater.get(job) === state)
        }
    }

    final override fun toString(): String =
        "${javaClass.simpleName}@${DebugStrings.hexAddress(this)}[job@${DebugStrings.hexAddress(job)}]"

    abstract fun isOnCancelling(): Boolean

    abstract fun invoke(cause: Throwable?)
}
