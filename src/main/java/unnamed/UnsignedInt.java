/*
 * Wraps an int that is read as unsigned 32 bits for ordering and printing, while equality and
 * hashing use the raw bits.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class UnsignedInt implements Comparable {
    public final int value;

    public UnsignedInt(int value) {
        this.value = value;
    }

    /**
     * Example: -1 flips to Integer.MAX_VALUE and so sorts above 1.
     */
    @Override
    public final int compareTo(Object other) {
        // Flipping the sign bit makes signed comparison order the values as unsigned.
        return Intrinsics.compare(this.value ^ Integer.MIN_VALUE, ((UnsignedInt) other).value ^ Integer.MIN_VALUE);
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof UnsignedInt) && this.value == ((UnsignedInt) obj).value;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Masking into a long prints -1 as 4294967295.
        return String.valueOf(this.value & 4294967295L);
    }
}
