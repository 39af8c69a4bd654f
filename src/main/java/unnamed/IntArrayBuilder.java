/*
 * Collects ints into data, where only the first size slots count, and hands out a trimmed copy
 * wrapped in IntArrayValue.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

public final class IntArrayBuilder extends ArrayBuilderBase {
    public int[] data;
    public int size;

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        int[] oldArray = this.data;
        int oldSize = oldArray.length;
        if (oldSize >= requiredCapacity) {
            return;
        }
        // Grows to the larger of double the old length and the request: from length 4, a request
        // for 5 gives 8 and a request for 10 gives 10.
        int newSize = oldSize * 2;
        if (requiredCapacity < newSize) {
            requiredCapacity = newSize;
        }
        int[] newArray = Arrays.copyOf(oldArray, requiredCapacity);
        Intrinsics.checkNotNull(newArray, "copyOf(...)");
        this.data = newArray;
    }

    @Override
    public final Object toIntArray() {
        int[] copy = Arrays.copyOf(this.data, this.size);
        Intrinsics.checkNotNull(copy, "copyOf(...)");
        return new IntArrayValue(copy);
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
