/*
 * Gson adapter that reads a boolean given as a JSON literal, as a string or as null, and writes it
 * back as a literal.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import com.google.gson.stream.JsonToken;

public class BooleanTypeAdapter
    extends TypeAdapter {

  @Override
  public final Object read(final JsonReader reader) throws IOException
  {
    final var b = reader.peek();
    if (b == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    // "true" in any letter case gives true, and any other string, such as "yes", gives false.
    if (b == JsonToken.STRING) return Boolean.parseBoolean(reader.nextString());
    // Any other token, such as a number, makes nextBoolean throw.
    return reader.nextBoolean();
  }

  @Override
  public final void write(final JsonWriter writer, final Object value) throws IOException
  {
    // value must be a Boolean or null.
    writer.value((Boolean) value);
  }
}
