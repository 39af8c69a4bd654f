/*
 * Single-method callback that receives a StatusResult through onEvent.
 */
package unnamed;

public interface EventCallback {
    void onEvent(StatusResult result);
}
