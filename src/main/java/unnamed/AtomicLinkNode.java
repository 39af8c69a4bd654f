/*
 * Keeps nodes in a doubly linked chain whose next and prev links change only through the two
 * atomic field updaters, so several threads can unlink nodes at once. Subclasses decide when a
 * node counts as removed. remove() then joins the node's nearest live neighbours, retrying until
 * both ends are still live. A next link holding ViewFinder.closedToken reads as having no
 * successor, so such a node acts as the tail.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class AtomicLinkNode {
    /**
     * The field name strings must match the volatile fields below exactly, because the updaters
     * look the fields up by name.
     */
    public static final AtomicReferenceFieldUpdater NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicLinkNode.class, Object.class, "_next$volatile");
    public static final AtomicReferenceFieldUpdater PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicLinkNode.class, Object.class, "_prev$volatile");

    private volatile Object _next$volatile;
    private volatile Object _prev$volatile;

    public AtomicLinkNode(ChannelSegment prev) {
        this._prev$volatile = prev;
    }

    public final void clearPrev() {
        PREV_UPDATER.set(this, null);
    }

    public final AtomicLinkNode getNext() {
        Object obj = NEXT_UPDATER.get(this);
        if (obj == ViewFinder.closedToken) {
            return null;
        }
        return (AtomicLinkNode) obj;
    }

    public abstract boolean isRemoved();

    public final void remove() {
        AtomicLinkNode prev;
        AtomicLinkNode next;
        AtomicLinkNode afterNext;
        Object current;
        AtomicLinkNode newPrev;
        // A node without a successor is the tail and stays in place.
        if (getNext() == null) {
            return;
        }
        while (true) {
            AtomicReferenceFieldUpdater prevUpdater = PREV_UPDATER;
            AtomicLinkNode candidate = (AtomicLinkNode) prevUpdater.get(this);
            // Walk back to the closest node that is still alive
            while (candidate != null && candidate.isRemoved()) {
                candidate = (AtomicLinkNode) prevUpdater.get(candidate);
            }
            prev = candidate;
            next = getNext();
            Intrinsics.checkNotNull(next);
            // Walk forward over removed nodes, but never past the tail
            while (next.isRemoved() && (afterNext = next.getNext()) != null) {
                next = afterNext;
            }
            // A cleared prev link stays cleared
            do {
                current = prevUpdater.get(next);
                newPrev = current == null ? null : prev;
            } while (!PREV_UPDATER.compareAndSet(next, current, newPrev));
            // With no live predecessor, only next's back link is rewritten.
            if (prev != null) {
                NEXT_UPDATER.set(prev, next);
            }
            // Starts over if a neighbour was removed during the splice, unless that neighbour is a
            // removed tail, which cannot be skipped.
            if ((!next.isRemoved() || next.getNext() == null) && (prev == null || !prev.isRemoved())) {
                return;
            }
        }
    }
}
