/*
 * Converts java.util.Currency values to and from their currency-code strings in Gson JSON.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import com.google.gson.JsonSyntaxException;

import java.util.Currency;

public class CurrencyAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonStreamReader) throws IOException {
        String currencyCode = jsonStreamReader.nextString();
        try {
            // Currency.getInstance throws IllegalArgumentException for an unknown code; that
            // becomes a JsonSyntaxException naming the code and the reader's path.
            return Currency.getInstance(currencyCode);
        } catch (IllegalArgumentException e) {
            throw new JsonSyntaxException("Failed parsing '" + currencyCode + "' as Currency; at path " + jsonStreamReader.getPath(), e);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        Currency currency = (Currency) obj;
        // A null obj reaches getCurrencyCode and throws NullPointerException.
        jsonWriter.value(currency.getCurrencyCode());
    }
}
