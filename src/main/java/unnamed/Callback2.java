/*
 * Single callback with no arguments, called to signal completion.
 */
package unnamed;

public interface Callback2 {
    void onComplete();
}
