/*
 * A mutable record of one list change. kind takes the codes that toString labels, 1 add, 2 remove,
 * 4 update and 8 move; start and count give the range.
 */
package unnamed;

public final class ListChange
{
    public int kind;
    public int start;
    public int count;
    
    @Override
    public final String toString() {
        String string;
        if (this.kind == 1) {
            string = "add";
        }
        else if (this.kind == 2) {
            string = "rm";
        }
        else if (this.kind == 4) {
            string = "up";
        }
        else if (this.kind == 8) {
            string = "mv";
        }
        else {
            string = "??";
        }
        // The hex identity hash tells instances apart in logs. Unknown kinds print as "??".
        return Integer.toHexString(System.identityHashCode(this)) + "[" + string + ",s:" + this.start + "c:" + this.count + ",p:" + null + "]";
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ListChange)) {
            return false;
        }
        final ListChange lhs = (ListChange)o;
        if (this.kind != lhs.kind) {
            return false;
        }
        // A move of one position is equal to the same move in the opposite direction
        if (this.kind == 8 && Math.abs(this.count - this.start) == 1 && this.count == lhs.start && this.start == lhs.count) {
            return true;
        }
        // Every other case needs kind, start and count to match exactly.
        if (this.count != lhs.count) {
            return false;
        }
        if (this.start != lhs.start) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Mixes kind, start and count with multiplier 31.
        return (this.kind * 31 + this.start) * 31 + this.count;
    }
}
