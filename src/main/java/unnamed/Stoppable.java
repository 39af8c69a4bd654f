/*
 * Contract for components that can be shut down and report whether they are running.
 */
package unnamed;

public interface Stoppable {
    void shutdown();

    boolean isRunning();
}
