/*
 * Serializes UnsignedLong values as their raw long. It uses an inline descriptor named
 * "kotlin.ULong" over LongValueSerializer, and deserialize wraps the decoded long back into an
 * UnsignedLong.
 */
package unnamed;

public final class ULongSerializer implements Serializer3 {
    public static final ULongSerializer INSTANCE = new ULongSerializer();

    public static final WrappedDescriptor descriptor = Builders.inlineDescriptor(LongValueSerializer.INSTANCE, "kotlin.ULong");

    @Override
    public final Object deserialize(Bj decoder) {
        long value = decoder.u(ULongSerializer.descriptor).b();
        return new UnsignedLong(value);
    }

    @Override
    public final void serialize(kotlinx.serialization.json.internal.e encoder, Object obj) {
        // The stored bits are written as a signed long with no range conversion.
        long value = ((UnsignedLong) obj).value;
        encoder.h(descriptor).k(value);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }
}
