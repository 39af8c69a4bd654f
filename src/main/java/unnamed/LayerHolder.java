/*
 * Wraps one Incomplete reference in a public final field.
 */
package unnamed;

public final class LayerHolder {
    public final Incomplete source;

    public LayerHolder(Incomplete source) {
        this.source = source;
    }
}
