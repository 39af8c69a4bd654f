/*
 * Listener that only keeps the StateStore passed to its constructor.
 */
package unnamed;

public final class StateHolder implements StateListener {
    public final StateStore state;

    public StateHolder(StateStore state) {
        this.state = state;
    }
}
