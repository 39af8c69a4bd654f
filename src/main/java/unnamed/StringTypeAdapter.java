/*
 * Gson adapter for String. It reads JSON null as null, reads booleans as "true" or "false", and
 * otherwise takes the next string value. Writing emits the string, or JSON null for null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import com.google.gson.stream.JsonToken;

public class StringTypeAdapter extends TypeAdapter<String> {
    @Override
    public final String read(JsonReader in) throws IOException {
        JsonToken peek = in.peek();
        if (peek == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        /* coerce booleans to strings */
        if (peek == JsonToken.BOOLEAN) {
            return Boolean.toString(in.nextBoolean());
        }
        // nextString also accepts numbers and returns their text; an object or an array makes it
        // throw.
        return in.nextString();
    }

    @Override
    public final void write(JsonWriter out, String value) throws IOException {
        out.value(value);
    }
}
