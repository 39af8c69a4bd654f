/*
 * Gson adapter that converts between JSON numbers and shorts, with JSON null mapped to Java null
 * both ways. read accepts only whole numbers in a set range and throws JsonSyntaxException for
 * anything else.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

public class ShortTypeAdapter extends TypeAdapter {
   @Override
   public final Object read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
         reader.skipValue();
         return null;
      } else {
         int value;
         try {
            // nextInt throws NumberFormatException for values that are not whole ints, such as
            // 1.5, and this is rethrown as JsonSyntaxException.
            value = reader.nextInt();
         } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
         }

         // Accepts -32768 to 65535, so unsigned 16-bit values pass. Values above 32767 wrap in the
         // cast: 65535 reads as -1, and 40000 reads as -25536.
         if (value <= 65535 && value >= -32768) {
            return (short)value;
         } else {
            // The message holds the rejected value and the reader's JSON path.
            throw new JsonSyntaxException(FileNameUtils.startMessage(value, "Lossy conversion from ", " to short; at path ").append(reader.getPath()).toString());
         }
      }
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      Number number = (Number)value;
      if (number == null) {
         writer.nullValue();
      } else {
         // shortValue truncates, so an Integer 70000 is written as 4464.
         writer.value(number.shortValue());
      }
   }
}
