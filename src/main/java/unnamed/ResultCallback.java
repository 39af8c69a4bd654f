/*
 * Two-method callback: a completion signal and an integer result.
 */
package unnamed;

public interface ResultCallback {
    void onComplete();
    void onResult(int r);
}
