/*
 * Lets Gson read and write the GeoJsonObject hierarchy. On writing, it puts each object's runtime
 * class name into its "type" member. On reading, it turns that member back into a class in the
 * same package and parses the JSON as that class.
 */
package unnamed;

import com.garmerex.geojson.GeoJsonObject;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/** Reads and writes a GeoJSON object as the com.garmerex.geojson class its "type" names. */
public final class GeoJsonTypeAdapter implements JsonSerializer<GeoJsonObject>, JsonDeserializer<GeoJsonObject> {
    @Override
    public JsonElement serialize(GeoJsonObject src, Type typeOfSrc, JsonSerializationContext context) {
        // Serializing as the runtime class rather than the declared type keeps the subclass's own
        // fields in the output.
        JsonElement json = context.serialize(src, src.getClass());
        // The simple class name, for example Point, is written over any "type" member the fields
        // already produced.
        json.getAsJsonObject().addProperty("type", src.getClass().getSimpleName());
        return json;
    }

    @Override
    public GeoJsonObject deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The element must be a JSON object with a string "type" member.
        String type = json.getAsJsonObject().get("type").getAsString();
        try {
            // For example, a type of "Point" resolves to com.garmerex.geojson.Point. A name with
            // no matching class in that package ends in the JsonParseException below.
            return context.deserialize(json, Class.forName(GeoJsonObject.class.getPackage().getName() + "." + type));
        } catch (ClassNotFoundException e) {
            throw new JsonParseException("Unsupported GeoJSON type " + type, e);
        }
    }
}
