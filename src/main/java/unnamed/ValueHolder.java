/*
 * Immutable wrapper holding a single ValueCallback reference set at construction.
 */
package unnamed;

public final class ValueHolder {
    public final ValueCallback value;

    public ValueHolder(ValueCallback value) {
        this.value = value;
    }
}
