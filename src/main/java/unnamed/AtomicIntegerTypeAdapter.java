/*
 * Gson adapter that writes an AtomicInteger as a plain JSON number and reads one back into a new
 * AtomicInteger.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import com.google.gson.JsonSyntaxException;

import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerTypeAdapter extends TypeAdapter {

    @Override // unnamed.TypeAdapter
    public final Object read(JsonReader jsonStreamReader) throws IOException {
        try {
            return new AtomicInteger(jsonStreamReader.nextInt());
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override // unnamed.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // obj must be a non-null AtomicInteger; its current value is written.
        jsonWriter.value(((AtomicInteger) obj).get());
    }
}
