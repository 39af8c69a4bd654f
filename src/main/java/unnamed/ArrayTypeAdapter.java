/*
 * Gson adapter between JSON arrays and Java arrays of any component type, primitive or reference.
 * It reads and writes each element through the element adapter.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

import java.lang.reflect.Array;
import java.util.ArrayList;

public final class ArrayTypeAdapter extends TypeAdapter {
    public static final ArrayTypeFactory FACTORY = new ArrayTypeFactory();
    public final Class componentType;
    public final TypeAdapterRuntimeTypeWrapper elementAdapter;

    public ArrayTypeAdapter(Gson context, TypeAdapter typeAdapter, Class type) {
        this.elementAdapter = new TypeAdapterRuntimeTypeWrapper(context, typeAdapter, type);
        this.componentType = type;
    }

    @Override
    public Object read(JsonReader reader) {
        // A JSON null becomes a null array, while [] becomes a zero-length array.
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
        }

        // Elements are collected into a list first because the array length is only known once
        // endArray is reached.
        ArrayList list = new ArrayList();
        reader.beginArray();

        while (reader.hasNext()) {
            Object value = this.elementAdapter.delegate.read(reader);
            list.add(value);
        }

        reader.endArray();
        int size = list.size();
        Class componentType = this.componentType;

        // A primitive array cannot be cast to Object[], so Array.set unboxes each element into
        // place. For example, JSON [1,2] with component int fills a new int[2] from two boxed
        // Integers.
        if (componentType.isPrimitive()) {
            Object array = Array.newInstance(componentType, size);

            for (int i = 0; i < size; i++) {
                Array.set(array, i, list.get(i));
            }

            return array;
        } else {
            Object[] result = (Object[]) Array.newInstance(componentType, size);
            // toArray fills an array of exactly the right size, so the result has the real
            // component type rather than being a plain Object[].
            return list.toArray(result);
        }
    }

    @Override
    public void write(JsonWriter writer, Object value) {
        if (value == null) {
            writer.nullValue();
            return;
        }

        writer.beginArray();
        // Array.getLength and Array.get also work on primitive arrays, boxing each element before
        // it is written.
        int length = Array.getLength(value);

        for (int i = 0; i < length; i++) {
            Object element = Array.get(value, i);
            this.elementAdapter.write(writer, element);
        }

        writer.endArray();
    }
}
