/*
 * Two-argument callback whose accept call receives both values untyped.
 */
package unnamed;

public interface ResultAcceptor {
    void accept(Object first, Object second);
}
