/*
 * Four font JSON keys for index-based name matching by Lottie's JsonReader.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class FontAttributes {
    public static final JsonReader.Options attributeNames = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");
}
