/*
 * A Gson TypeAdapter that writes any Number as a JSON integer and reads JSON numbers as Long. JSON
 * null maps to Java null in both directions.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

public class LongTypeAdapter extends TypeAdapter
{
    @Override
    public final void write(final JsonWriter out, final Object o) throws IOException {
        final Number value = (Number) o;
        if (value == null) {
            out.nullValue();
        }
        else {
            // longValue truncates fractions, so 2.9 is written as 2.
            out.value(value.longValue());
        }
    }
    
    @Override
    public final Object read(final JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            // The null token must be consumed, or the reader would stay stuck on it.
            in.nextNull();
            return null;
        }
        try {
            // Gson's nextLong also parses a quoted numeric string. A value that is not an integer,
            // such as 1.5, throws NumberFormatException, which is rethrown as JsonSyntaxException.
            return in.nextLong();
        }
        catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }
}
