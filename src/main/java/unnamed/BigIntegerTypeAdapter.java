/*
 * Converts BigInteger values to and from JSON. b returns null when n0 reports a NULL token,
 * calling j0 first; otherwise it parses the string from l0. c passes the value to the writer's g0.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;

import java.math.BigInteger;

public class BigIntegerTypeAdapter extends e00 {
   @Override
   public final Object b(JsonStreamReader reader) {
      if (reader.n0() == JsonToken.NULL) {
         reader.j0();
         return null;
      } else {
         String value = reader.l0();

         BigInteger result;
         try {
            e60.k(value);
            result = new BigInteger(value);
         } catch (NumberFormatException e) {
            // An unparseable string such as "12x" becomes a JsonSyntaxException whose message
            // names the value and reader.D(), with the NumberFormatException kept as its cause.
            StringBuilder message = FileNameUtils.concat("Failed parsing '", value, "' as BigInteger; at path ");
            message.append(reader.D());
            throw new JsonSyntaxException(message.toString(), e);
         }

         return result;
      }
   }

   @Override
   public final void c(eB writer, Object value) {
      // The cast rejects any non-BigInteger value with ClassCastException.
      writer.g0((BigInteger) value);
   }
}
