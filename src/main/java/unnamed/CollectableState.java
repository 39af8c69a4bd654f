/*
 * Contract for state that can be collected by suspending, cancelled with a cause, read directly,
 * or iterated like a channel.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ChannelIterator;
import java.util.concurrent.CancellationException;

public interface CollectableState {
    Object collect(Continuation continuation);

    void cancel(CancellationException cause);

    Object getValue();

    ChannelIterator iterator();
}
