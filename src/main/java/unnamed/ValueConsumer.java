/*
 * Single-method callback that takes one untyped value; implementations cast it.
 */
package unnamed;

public interface ValueConsumer {
    void accept(Object obj);
}
