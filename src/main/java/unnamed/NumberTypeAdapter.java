/*
 * Gson adapter for Number. It reads JSON numbers as lazily parsed numbers that keep their text
 * until a numeric value is requested, and it maps JSON null to Java null in both directions.
 */
package unnamed;

import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import com.google.gson.stream.JsonToken;

public class NumberTypeAdapter extends TypeAdapter<Number> {
    @Override
    public final Number read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return ToNumberPolicy.LAZILY_PARSED_NUMBER.readNumber(in);
    }

    @Override
    public final void write(JsonWriter out, Number value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(value);
    }
}
