/*
 * A callback that returns one value on request, typed as Object.
 */
package unnamed;

public interface ValueSupplier {

    Object get();
}
