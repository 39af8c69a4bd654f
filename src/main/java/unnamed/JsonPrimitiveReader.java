/*
 * Decodes a lone JSON primitive: the decoder registers "primitive" as its only tag, and both the
 * tag lookup and the current-element call hand back the stored value.
 */
package unnamed;

public final class JsonPrimitiveReader extends kotlinx.serialization.json.internal.a {
    public final JsonValue primitiveValue;

    public JsonPrimitiveReader(JsonFormat json, JsonValue primitiveValue, String decoderMode) {
        super(json, decoderMode);
        this.primitiveValue = primitiveValue;
        // The only tag this decoder accepts
        a_2.add("primitive");
    }

    @Override
    public final JsonValue D(String tag) {
        if (tag != "primitive") {
            throw new IllegalArgumentException("This input can only handle primitives with 'primitive' tag");
        }
        return primitiveValue;
    }

    @Override
    public final JsonValue R() {
        return primitiveValue;
    }

    @Override
    public final int h(Descriptor descriptor) {
        // Reports zero for any descriptor.
        return 0;
    }
}
