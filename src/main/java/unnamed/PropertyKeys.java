/*
 * Prebuilt Lottie name sets that let a JsonReader match keys by index: six attribute keys and the
 * single key "shapes".
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class PropertyKeys {
    public static final JsonReader.Options attributeKeys;
    public static final JsonReader.Options shapeKey;

    static {
        attributeKeys = JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");
        shapeKey = JsonReader.Options.of("shapes");
    }
}
