/*
 * Precomputed JsonReader key sets, matched by index: "ef" alone, and "ty" then "v".
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class EventFilters {
    public static final JsonReader.Options eventFieldFilter = JsonReader.Options.of("ef");
    public static final JsonReader.Options typeAndValueFilter = JsonReader.Options.of("ty", "v");
}
