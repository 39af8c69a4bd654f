package unnamed;

import com.google.gson.stream.JsonToken;

public class BooleanTypeAdapter
    extends TypeAdapter {

  /**
   * JSON null reads as null; a string is parsed, so only "true", ignoring case, gives true.
   */
  @Override
  public final Object read(final JsonStreamReader reader)
  {
    final var b = reader.peek();
    if (b == JsonToken.NULL) {
      reader.nextNull();
      return null;
    }
    if (b == JsonToken.STRING) return Boolean.parseBoolean(reader.nextString());
    return reader.nextValue();
  }

  @Override
  public final void write(final JsonWriter writer, final Object value)
  {
    writer.writeBoolean((Boolean) value);
  }
}
