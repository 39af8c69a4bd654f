/*
 * Holds two ints and two strings and orders instances by major, then by minor; from and to take no
 * part in the ordering.
 */
package unnamed;

public final class StateTransition implements Comparable
{
    public final int major;
    public final int minor;
    public final String from;
    public final String to;
    
    public StateTransition(final int major, final int minor, final String from, final String to) {
        this.major = major;
        this.minor = minor;
        this.from = from;
        this.to = to;
    }

    @Override
    public final int compareTo(final Object o) {
        final StateTransition other = (StateTransition) o;
        // For example, comparing (2,5) with (2,7) gives n = 0, then returns -2, so (2,5) sorts
        // first.
        final int n = this.major - other.major;
        if (n == 0) {
            return this.minor - other.minor;
        }
        return n;
    }
}
