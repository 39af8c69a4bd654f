/*
 * Wraps a long whose 64 bits are read as an unsigned number. equals and hashCode use the raw bits,
 * while compareTo and toString read them as unsigned.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class UnsignedLong implements Comparable {
    public final long value;

    public UnsignedLong(long value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        long thisLong = this.value;
        long otherLong = ((UnsignedLong) other).value;
        // flipping the sign bit makes a signed comparison order the values as unsigned
        long signBit = Long.MIN_VALUE;
        // For example, -1 has every bit set and is the largest unsigned value; XOR with the sign
        // bit turns it into Long.MAX_VALUE, so it sorts above 1.
        return Intrinsics.compare(signBit ^ thisLong, otherLong ^ signBit);
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof UnsignedLong) && this.value == ((UnsignedLong) other).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // The value -1 prints as 18446744073709551615, not as -1.
        return Long.toUnsignedString(this.value, 10);
    }
}
