/*
 * Immutable holder that ties a label and an index to the AuthStore that owns them.
 */
package unnamed;

public final class RequestHolder {
    public final int index;
    public final AuthStore owner;
    public final String label;

    public RequestHolder(AuthStore owner, String label, int index) {
        this.index = index;
        this.owner = owner;
        this.label = label;
    }
}
