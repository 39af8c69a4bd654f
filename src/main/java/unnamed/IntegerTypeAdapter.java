/*
 * Gson adapter that stores numbers as JSON integers. write converts any Number with intValue, so
 * 2.9 is written as 2, and it writes null for null. read returns null for a JSON null and
 * otherwise nextInt, turning a NumberFormatException into JsonSyntaxException.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

public class IntegerTypeAdapter extends TypeAdapter {

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
            Number number = (Number) value;
            if (number == null) {
                out.nullValue();
                return;
            }
            out.value(number.intValue());
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        Number val;
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        try {
            val = in.nextInt();
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }

        return val;
    }
}
