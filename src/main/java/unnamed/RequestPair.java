/*
 * Immutable pair of a component container and the component info that goes with it.
 */
package unnamed;

public final class RequestPair {
    public final ComponentContainer first;
    public final ComponentInfo second;

    public RequestPair(ComponentContainer container, ComponentInfo provider) {
        this.first = container;
        this.second = provider;
    }
}
