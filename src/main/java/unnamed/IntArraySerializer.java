/*
 * Serializes int arrays held in IntArrayWrapper, one element at a time through IntSerializer.
 * Decoding uses an IntArrayBuilder seeded from a wrapper and appends each decoded int at the
 * current size, while encoding writes the first size elements in index order.
 */
package unnamed;

public final class IntArraySerializer extends ArraySerializer {
    public static final IntArraySerializer INSTANCE = new IntArraySerializer(IntSerializer.INSTANCE);

    @Override
    public final int getSize(Object obj) {
        int[] data = ((IntArrayWrapper) obj).data;
        return data.length;
    }

    @Override
    public final void appendElement(ElementDecoder decoder, int i, Object builderObj) {
        IntArrayBuilder builder = (IntArrayBuilder) builderObj;
        int decoded = decoder.decodeElement(descriptor, i).decodeInt();
        ArrayBuilders.checkBuilder(builder);
        int size = builder.size;
        builder.size = size + 1;
        // Writes at the old size and then advances it, after checkBuilder; a size of 3 puts the
        // value in slot 3 and leaves size 4.
        builder.data[size] = decoded;
    }

    @Override
    public final Object toBuilder(Object obj) {
        int[] data = ((IntArrayWrapper) obj).data;
        IntArrayBuilder intArrayBuilder = new IntArrayBuilder();
        // The builder starts with the wrapper's own array and its full length as size, so decoded
        // ints land after the existing ones.
        intArrayBuilder.data = data;
        intArrayBuilder.size = data.length;
        intArrayBuilder.ensureCapacity(10);
        return intArrayBuilder;
    }

    @Override
    public final Object empty() {
        return new IntArrayWrapper(new int[0]);
    }

    @Override
    public final void writeContent(kotlinx.serialization.json.internal.e encoder, Object obj, int size) {
        int[] data = ((IntArrayWrapper) obj).data;
        // Only elements below size are written, whatever the array's length.
        for (int i = 0; i < size; i++) {
            encoder.i(descriptor, i).j(data[i]);
        }
    }

    public IntArraySerializer(ValueSerializer elementSerializer) {
        super(elementSerializer);
    }
}
