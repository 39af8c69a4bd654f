/*
 * Forwards each value it receives to the wrapped receiver's trySend, treating that receiver as a
 * ChannelCancellableContinuation.
 */
package unnamed;

public final class ConsumerAdapter implements ValueListener {

    public final ChannelReceiver target;

    public ConsumerAdapter(ChannelReceiver target) {
        this.target = target;
    }

    @Override
    public final void onValue(Object obj) {
        ((ChannelCancellableContinuation) this.target).trySend(obj);
    }
}
