package unnamed;

import com.google.gson.stream.JsonToken;

public class NumberTypeAdapter extends TypeAdapter<Number> {
    @Override
    public final Number read(JsonReader in) {
        // A JSON null is consumed and read as Java null.
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return in.g0();
    }

    @Override
    public final void write(JsonWriter out, Number value) {
        if (value == null) {
            out.nullValue();
            return;
        }
        // The written form is whatever the Number's toString gives.
        out.value(value.toString());
    }
}
