/*
 * Gson type adapter whose behaviour is picked by kind: 0 reads and writes a nullable Double, 1 a
 * nullable Float, and any other kind skips the incoming value, reads it as null and always writes
 * null. In the two numeric kinds JSON null and Java null map to each other.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

/** @noinspection rawtypes, unchecked */
public final class NullableNumberAdapter extends TypeAdapter {
    public NullableNumberAdapter(int kind) {
        this.kind = kind;
    }

    final int kind;
    
    @Override
    public final Object read(final JsonStreamReader jsonReader) {
        switch (kind) {
            case 0: {
                Double result;
                // Peeking first lets a JSON null be consumed and returned as null instead of
                // reaching nextDouble.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    result = null;
                } else {
                    result = jsonReader.nextDouble();
                }
                return result;
            }
            case 1: {
				Float result;
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    result = null;
                } else {
                    // Narrows the parsed double, so 0.1 becomes the nearest float, 0.1f.
                    result = (float)jsonReader.nextDouble();
                }
				return result;
            }
            default: {
                jsonReader.skipValue();
                return null;
            }
        }
    }
    
    @Override
    public final void write(final JsonWriter jsonWriter, final Object o) {
        switch (kind) {
            case 0: {
                final Number number = (Number)o;
                if (number == null) {
                    jsonWriter.nullValue();
                }
                else {
                    final double doubleValue = number.doubleValue();
                    Gson.checkValidFloatingPoint(doubleValue);
                    jsonWriter.value(doubleValue);
                }
                break;
            }
            case 1: {
                final Number number = (Number)o;
                if (number == null) {
                    jsonWriter.nullValue();
                }
                else {
                    final float floatValue = number.floatValue();
                    Gson.checkValidFloatingPoint(floatValue);
                    // A Float is written as given; any other Number is re-boxed from floatValue,
                    // so a Double 2.5 is written as Float 2.5.
                    Number boxedValue = number;
                    if (!(number instanceof Float)) {
                        boxedValue = Float.valueOf(floatValue);
                    }
                    jsonWriter.value(boxedValue);
                }
                break;
            }
            default: {
                jsonWriter.nullValue();
                break;
            }
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            // Only kind 2 gets a fixed name; other kinds use the inherited toString.
            case 2:
                return "AnonymousOrNonStaticLocalClassAdapter";
            default:
                return super.toString();
        }
    }
}
