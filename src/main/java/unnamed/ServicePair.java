package unnamed;
import kotlin.jvm.functions.Function1;

/**
 * Holds a service handle together with its callback. Both are fixed at construction.
 */
public final class ServicePair {
    public final ServiceHandle first;
    public final Function1 second;

    public ServicePair(ServiceHandle first, Function1 second) {
        this.first = first;
        this.second = second;
    }
}
