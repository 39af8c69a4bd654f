package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

public class IntegerTypeAdapter extends JsonValueAdapter {

    @Override
    public final void write(JsonOutput out, Object value) {
            // Any value that is not a Number throws ClassCastException. A null value writes JSON
            // null.
            Number number = (Number) value;
            if (number == null) {
                out.nullValue();
                return;
            }
            // intValue truncates, so 3.9 is written as 3.
            out.value(number.intValue());
    }

    @Override
    public final Object read(JsonStreamReader in) {
        Number val;
        // A JSON null token is consumed and read back as null.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }

        try {
            val = in.nextInt();
        } catch (NumberFormatException e) {
            // A value nextInt cannot return as an int is rethrown as JsonSyntaxException.
            throw new JsonSyntaxException(e);
        }

        return val;
    }
}
