package unnamed;

public final class ChannelBuffer {
    public final CoroutineContext owner;
    public final Object[] elements;
    public final ThreadLocalElement[] slots;
    public int count;

    /**
     * elements and slots are allocated with the same capacity; count starts at 0.
     */
    public ChannelBuffer(int capacity, CoroutineContext owner) {
        this.owner = owner;
        this.elements = new Object[capacity];
        this.slots = new ThreadLocalElement[capacity];
    }
}
