/*
 * Identifies an item by a pair of strings for diff checks. isItemSame is true only when the other
 * state is also a StringPairKey with equal first and second values.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class StringPairKey extends ComparableItem {
    public final String first;
    public final String second;

    public StringPairKey(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean isItemSame(DiffableState other) {
        if (other instanceof StringPairKey) {
            // first is compared with equals, so it must not be null. second uses
            // Intrinsics.areEqual, which treats two nulls as equal.
            return this.first.equals(((StringPairKey) other).first)
                && Intrinsics.areEqual(second, ((StringPairKey) other).second);
        }
        return false;
    }
}
