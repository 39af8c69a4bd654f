/*
 * Converts positions to and from compact JSON arrays, so a two-dimensional position stays two
 * elements long after a round trip.
 */
package unnamed;

import com.garmerex.geojson.LngLatAlt;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/** A GeoJSON position as the array [longitude, latitude(, altitude)]. */
public final class LngLatAltTypeAdapter extends TypeAdapter<LngLatAlt> {
    @Override
    public void write(JsonWriter out, LngLatAlt value) throws IOException {
        out.beginArray().value(value.getLongitude()).value(value.getLatitude());
        // NaN marks a missing altitude, so [10, 20] is written back as [10, 20], not as three
        // numbers.
        if (!Double.isNaN(value.getAltitude())) {
            out.value(value.getAltitude());
        }
        out.endArray();
    }

    @Override
    public LngLatAlt read(JsonReader in) throws IOException {
        in.beginArray();
        double longitude = in.nextDouble();
        double latitude = in.nextDouble();
        double altitude = in.hasNext() ? in.nextDouble() : Double.NaN;
        // Extra elements are skipped so that endArray succeeds, e.g. [10, 20, 5, 99] reads
        // altitude 5 and drops 99.
        while (in.hasNext()) {
            in.skipValue();
        }
        in.endArray();
        return new LngLatAlt(longitude, latitude, altitude);
    }
}
