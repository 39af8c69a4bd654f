/*
 * Holds a coroutine context plus two parallel arrays of fixed capacity, one of elements and one of
 * context elements; count starts at zero.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

public final class ChannelBuffer {
    public final CoroutineContext owner;
    public final Object[] elements;
    public final ThreadContextElement[] slots;
    public int count;

    public ChannelBuffer(int capacity, CoroutineContext owner) {
        this.owner = owner;
        this.elements = new Object[capacity];
        this.slots = new ThreadContextElement[capacity];
    }
}
