/*
 * A callback contract with four operations, each taking a start and an end int.
 */
package unnamed;

public interface RangeUpdater {
    void setLimits(int start, int end);

    void resizeRange(int start, int end);

    void updateRange(int start, int end);

    void shiftRange(int start, int end);
}
