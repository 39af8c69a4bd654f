/*
 * Shared serializer for Kotlin Float values. deserialize boxes the decoder's float, serialize
 * unboxes any Number to float and passes it to the encoder, and both work with the one static
 * primitive descriptor.
 */
package unnamed;

public final class FloatSerializer implements ValueSerializer {
    public static final FloatSerializer INSTANCE = new FloatSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Float", PrimitiveKinds.FLOAT);

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return Float.valueOf(decoder.decodeFloat());
    }

    @Override
    public final void serialize(kotlinx.serialization.json.internal.e encoder, Object value) {
        float floatValue = ((Number) value).floatValue();
        encoder.g(floatValue);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }
}
