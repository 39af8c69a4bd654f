/*
 * Immutable 16-bit value read as unsigned for ordering and text.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

/** A 16-bit unsigned integer in the interval `[0, 65535]`. */
public final class UnsignedShort implements Comparable {
    public final short value;

    public UnsignedShort(short value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        // Masking with 65535 makes negative shorts sort high: short -1 compares as 65535, above 1.
        return Intrinsics.compare(this.value & 65535, ((UnsignedShort) other).value & 65535);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality compares the raw bits, which matches the masked ordering.
        return (other instanceof UnsignedShort) && this.value == ((UnsignedShort) other).value;
    }

    @Override
    public final int hashCode() {
        return Short.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // short -1 prints as "65535".
        return String.valueOf(this.value & 65535);
    }
}
