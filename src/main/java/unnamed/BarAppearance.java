/*
 * Contract for setting light or dark status and navigation bar appearance.
 */
package unnamed;

public interface BarAppearance {

    void setAppearance(boolean lightStatusBars, boolean lightNavigationBars);
}
