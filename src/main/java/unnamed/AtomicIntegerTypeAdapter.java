package unnamed;

import com.google.gson.JsonSyntaxException;

import java.util.concurrent.atomic.AtomicInteger;

public class AtomicIntegerTypeAdapter extends TypeAdapter {

    @Override // unnamed.TypeAdapter
    public final Object read(JsonStreamReader jsonStreamReader) {
        try {
            return new AtomicInteger(jsonStreamReader.nextInt());
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override // unnamed.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) {
        // obj must be an AtomicInteger; its current value is written as a number.
        jsonWriter.value(((AtomicInteger) obj).get());
    }
}
