/*
 * Gson TypeAdapter that turns a JSON array of integers into an AtomicIntegerArray and writes one
 * back as a JSON array of numbers.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerArray;

/**
 * Type adapter that reads and writes an AtomicIntegerArray as a JSON array of integers.
 */
public class AtomicIntegerArrayAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonStreamReader) throws IOException {
        // The element count is not known until endArray, so values are buffered in a list first.
        // An empty JSON array gives a zero-length AtomicIntegerArray.
        ArrayList arrayList = new ArrayList();
        jsonStreamReader.beginArray();
        while (jsonStreamReader.hasNext()) {
            try {
                arrayList.add(Integer.valueOf(jsonStreamReader.nextInt()));
            } catch (NumberFormatException e) {
                // nextInt throws NumberFormatException for values that are not ints, such as 1.5
                // or a number outside the int range. Wrapping it reports the problem to Gson
                // callers as malformed JSON.
                throw new JsonSyntaxException(e);
            }
        }
        jsonStreamReader.endArray();
        int size = arrayList.size();
        AtomicIntegerArray atomicIntegerArray = new AtomicIntegerArray(size);
        for (int i = 0; i < size; i++) {
            atomicIntegerArray.set(i, ((Integer) arrayList.get(i)).intValue());
        }
        return atomicIntegerArray;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object object) throws IOException {
        AtomicIntegerArray atomicIntegerArray = (AtomicIntegerArray) object;
        jsonWriter.beginArray();
        int length = atomicIntegerArray.length();
        // Each element is read on its own with get, so the output is not one atomic snapshot of
        // the array.
        for (int i = 0; i < length; i++) {
            jsonWriter.value((long) atomicIntegerArray.get(i));
        }
        jsonWriter.endArray();
    }
}
