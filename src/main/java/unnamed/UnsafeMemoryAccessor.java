/*
 * Memory accessor over sun.misc.Unsafe for reads and writes of primitives at an offset within an
 * object. Booleans and bytes go to UnsafeAccess, which picks its primary or alternate routine by
 * the PRIMARY_LAYOUT flag. Doubles and floats are stored through the long and int accessors as raw
 * bit patterns, so a value written with putDouble reads back exactly with getDouble. The unsafe
 * instance is passed to BaseMemoryAccessor, which supplies getLong, getInt, putLong and putInt.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends BaseMemoryAccessor {
    /**
     * Selects the switch branch in every method below.
     */
    public final int kind;

    public UnsafeMemoryAccessor(Unsafe unsafe, int i) {
        super(unsafe);
        this.kind = i;
    }

    @Override
    public final boolean getBoolean(long j, Object obj) {
        switch (this.kind) {
            case 0:
                // PRIMARY_LAYOUT decides which of the two UnsafeAccess read routines handles the
                // byte at offset j.
                if (UnsafeAccess.PRIMARY_LAYOUT) {
                    return UnsafeAccess.getBooleanPrimary(j, obj);
                }
                return UnsafeAccess.getBooleanAlternate(j, obj);

            default:
                if (UnsafeAccess.PRIMARY_LAYOUT) {
                    return UnsafeAccess.getBooleanPrimary(j, obj);
                }
                return UnsafeAccess.getBooleanAlternate(j, obj);
        }
    }

    @Override
    public final double getDouble(long j, Object obj) {
        switch (this.kind) {
            case 0 :
                // Reinterprets the eight stored bytes as a double, with no numeric conversion, so
                // NaN payloads and negative zero keep their bits.
                return Double.longBitsToDouble(getLong(j, obj));
            default:
                return Double.longBitsToDouble(getLong(j, obj));
        }
    }

    @Override
    public final float getFloat(long j, Object obj) {
        switch (this.kind) {
            case 0 :
                // Same bit-for-bit reinterpretation using the four-byte int at the offset.
                return Float.intBitsToFloat(getInt(j, obj));
            default:
                return Float.intBitsToFloat(getInt(j, obj));
        }
    }

    @Override
    public final void putBoolean(Object obj, long j, boolean z) {
        switch (this.kind) {
            case 0:
                if (UnsafeAccess.PRIMARY_LAYOUT) {
                    // A boolean is written as a single byte, 1 for true and 0 for false.
                    UnsafeAccess.putBytePrimary(obj, j, (byte) (z ? 1 : 0));
                } else {
                    UnsafeAccess.putByteAlternate(obj, j, (byte) (z ? 1 : 0));
                }
                return;

            default:
                if (UnsafeAccess.PRIMARY_LAYOUT) {
                    UnsafeAccess.putBytePrimary(obj, j, (byte) (z ? 1 : 0));
                } else {
                    UnsafeAccess.putByteAlternate(obj, j, (byte) (z ? 1 : 0));
                }
                return;
        }
    }

    @Override
    public final void putByte(Object obj, long j, byte b) {
        switch (this.kind) {
            case 0:
                if (UnsafeAccess.PRIMARY_LAYOUT) {
                    UnsafeAccess.putBytePrimary(obj, j, b);
                } else {
                    UnsafeAccess.putByteAlternate(obj, j, b);
                }
                return;

            default:
                if (UnsafeAccess.PRIMARY_LAYOUT) {
                    UnsafeAccess.putBytePrimary(obj, j, b);
                } else {
                    UnsafeAccess.putByteAlternate(obj, j, b);
                }
                return;
        }
    }

    @Override
    public final void putDouble(Object obj, long j, double d) {
        switch (this.kind) {
            case 0:
                // Writes the IEEE bit pattern, so reading it back with getLong gives the raw bits,
                // not a rounded number.
                putLong(obj, j, Double.doubleToLongBits(d));
                return;
            default:
                putLong(obj, j, Double.doubleToLongBits(d));
                return;
        }
    }

    @Override
    public final void putFloat(Object obj, long j, float f) {
        switch (this.kind) {
            case 0:
                // Float bits are stored through the int accessor, matching getFloat above.
                putInt(obj, j, Float.floatToIntBits(f));
                return;

            default:
                putInt(obj, j, Float.floatToIntBits(f));
                return;
        }
    }

    @Override
    public final boolean supportsUnsafeByteBufferOperations() {
        switch (this.kind) {
            case 0:
                // Reports that byte-buffer operations through Unsafe are not available from this
                // accessor.
                return false;

            default:
                return false;
        }
    }
}
