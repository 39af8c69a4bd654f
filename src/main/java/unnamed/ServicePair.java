package unnamed;

/**
 * Holds a service handle together with its callback. Both are fixed at construction.
 */
public final class ServicePair {
    public final ServiceHandle first;
    public final Callback second;

    public ServicePair(ServiceHandle first, Callback second) {
        this.first = first;
        this.second = second;
    }
}
