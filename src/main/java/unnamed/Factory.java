/*
 * Builds a Product from a Spec.
 */
package unnamed;

public interface Factory {
    Product create(Spec spec);
}
