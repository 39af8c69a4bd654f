// Local stand-in for the app's servers: the seed data it starts with (zones, alerts, EOC facilities,
// app banners, help centre, one hurricane). Times are relative to the server's start.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class SeedData {
    private SeedData() {}

    /** The app's timestamp format (Timestamp strings, forecast times). */
    static String time(long epochMillis) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(new Date(epochMillis));
    }

    /** Zone id to geometry: two county polygons (Miami-Dade, Harris) and a circle over New Orleans. */
    static JsonObject zones() {
        return JsonParser.parseString("""
            {"FLC086": {"type": "Polygon", "coordinates": [[[-80.87, 25.14], [-80.12, 25.14], [-80.12, 25.98],
                [-80.87, 25.98], [-80.87, 25.14]]]},
             "TXC201": {"type": "Polygon", "coordinates": [[[-95.96, 29.50], [-94.91, 29.50], [-94.91, 30.17],
                [-95.96, 30.17], [-95.96, 29.50]]]},
             "LAC071": {"type": "Circle", "coordinates": [-90.07, 29.95], "radius": 15000}}
            """).getAsJsonObject();
    }

    /** Two active alerts: a hurricane warning for Miami-Dade and a flood warning for Harris County. */
    static JsonArray alerts(long now) {
        JsonArray alerts = JsonParser.parseString("""
            [{"id": "7c1e9a52d0b34f3e", "event": 1, "category": 1, "feed": "nws", "language": "eng",
              "severity": 4, "certainty": 3, "affected_zones": ["FLC086"],
              "marker": {"type": "Point", "coordinates": [-80.19, 25.76]},
              "description": "Hurricane Warning for Miami-Dade County",
              "content": [{"language": "eng", "headline": "Hurricane Warning", "areaDescription": "Miami-Dade, FL",
                "description": "Hurricane conditions are expected within 36 hours.",
                "instruction": "Finish preparations and follow evacuation orders."},
               {"language": "spa", "headline": "Aviso de huracán", "areaDescription": "Miami-Dade, FL",
                "description": "Se esperan condiciones de huracán dentro de 36 horas.",
                "instruction": "Termine los preparativos y siga las órdenes de evacuación."}]},
             {"id": "b42d6f0e913a8c75", "event": 2, "category": 2, "feed": "nws", "language": "eng",
              "severity": 3, "certainty": 3, "affected_zones": ["TXC201"],
              "marker": {"type": "Point", "coordinates": [-95.37, 29.76]},
              "description": "Flood Warning for Harris County",
              "content": [{"language": "eng", "headline": "Flood Warning", "areaDescription": "Harris, TX",
                "description": "Flooding is occurring along bayous after heavy rain.",
                "instruction": "Turn around, don't drown. Avoid flooded roads."},
               {"language": "spa", "headline": "Aviso de inundación", "areaDescription": "Harris, TX",
                "description": "Hay inundaciones a lo largo de los bayous tras lluvias intensas.",
                "instruction": "No cruce calles inundadas."}]}]
            """).getAsJsonArray();
        for (JsonElement element : alerts) {
            JsonObject alert = element.getAsJsonObject();
            JsonObject timestamps = new JsonObject();
            for (String key : new String[] {"effective", "onset", "created", "updated", "scraped"}) {
                timestamps.addProperty(key, time(now - 3_600_000L));
            }
            timestamps.addProperty("expires", time(now + 3 * 86_400_000L));
            timestamps.addProperty("ends", time(now + 3 * 86_400_000L));
            alert.add("timestamps", timestamps);
            alert.add("options", JsonParser.parseString("{\"pinned\": false}"));
            alert.add("data", new JsonObject());
            alert.add("languages", JsonParser.parseString("[\"eng\", \"spa\"]"));
        }
        return alerts;
    }

    /** EOC facilities near Miami and Houston; end_date in epoch milliseconds. */
    static JsonArray facilities(long now) {
        JsonArray facilities = JsonParser.parseString("""
            [{"id": 1, "name": "Tropical Park Shelter", "distance": 0,
              "address": {"street": "7900 SW 40th St", "city": "Miami", "state": "FL", "zip": "33155"},
              "raw_address": "7900 SW 40th St, Miami, FL 33155",
              "position": {"latitude": 25.7337, "longitude": -80.3277},
              "services_available": [1, 2, 3], "pet_friendly_status": "Pets allowed", "image_url": null},
             {"id": 2, "name": "Convention Center Shelter", "distance": 0,
              "address": {"street": "1001 Avenida De Las Americas", "city": "Houston", "state": "TX", "zip": "77010"},
              "raw_address": "1001 Avenida De Las Americas, Houston, TX 77010",
              "position": {"latitude": 29.7520, "longitude": -95.3586},
              "services_available": [1, 2, 4], "pet_friendly_status": null, "image_url": null}]
            """).getAsJsonArray();
        for (JsonElement facility : facilities) {
            JsonArray hours = new JsonArray();
            for (String day : new String[] {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"}) {
                hours.add(JsonParser.parseString("{\"day\": \"" + day + "\", \"open\": \"08:00:00\", \"close\": \"20:00:00\"}"));
            }
            facility.getAsJsonObject().add("opening_hours", hours);
            facility.getAsJsonObject().addProperty("end_date", now + 7 * 86_400_000L);
        }
        return facilities;
    }

    static JsonArray banners() {
        return JsonParser.parseString("""
            [{"id": 1, "title": {"en": "Hurricane season is here", "es": "Llegó la temporada de huracanes"},
              "description": {"en": "Make a plan and build a kit today.", "es": "Haga un plan y arme un kit hoy."},
              "image_url": null, "url": "https://www.ready.gov/hurricanes"},
             {"id": 2, "title": {"en": "Know your flood risk", "es": "Conozca su riesgo de inundación"},
              "description": {"en": "Find out if your home is in a flood zone.", "es": "Averigüe si su casa está en una zona inundable."},
              "image_url": null, "url": "https://www.ready.gov/floods"}]
            """).getAsJsonArray();
    }

    /** Help centre from stubs/data/help_centre.json: categories, sections (with category_id) and articles (with section_id), texts by locale. */
    static JsonObject helpCentre() {
        try {
            return JsonParser.parseString(java.nio.file.Files.readString(java.nio.file.Paths.get("stubs/data/help_centre.json"))).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /** One storm: its past track, forecast points and a forecast cone, moving north-west towards Miami. */
    static JsonArray hurricanes(long now) {
        JsonObject storm = JsonParser.parseString("{\"id\": \"AL052026\", \"name\": \"Ana\"}").getAsJsonObject();
        double[][] past = {{-74.0, 22.0}, {-75.2, 22.8}, {-76.5, 23.5}, {-77.8, 24.1}};
        double[][] forecast = {{-79.0, 24.8}, {-80.1, 25.6}, {-81.0, 26.6}};
        JsonArray pastPoints = new JsonArray();
        for (int i = 0; i < past.length; i++) {
            JsonObject point = JsonParser.parseString("{\"basin\": \"AL\", \"intensity\": {\"value\": 85, \"speed\": 44}}").getAsJsonObject();
            point.add("location", point(past[i]));
            point.add("storm", storm);
            point.addProperty("timestamp", time(now - (past.length - i) * 6 * 3_600_000L));
            pastPoints.add(point);
        }
        JsonArray forecastPoints = new JsonArray();
        for (int i = 0; i < forecast.length; i++) {
            JsonObject point = JsonParser.parseString("{\"wind\": {\"max\": 46, \"gust\": 56}}").getAsJsonObject();
            point.add("location", point(forecast[i]));
            point.add("storm", storm);
            point.addProperty("timestamp", time(now + (i + 1) * 12 * 3_600_000L));
            forecastPoints.add(point);
        }
        JsonObject tracker = new JsonObject();
        tracker.add("past", pastPoints);
        tracker.add("forecast", forecastPoints);
        tracker.add("cone", JsonParser.parseString("""
            [{"type": "Polygon", "coordinates": [[[-77.8, 24.1], [-78.6, 25.3], [-80.0, 27.4], [-82.2, 27.2],
               [-81.6, 25.0], [-79.4, 23.9], [-77.8, 24.1]]]}]
            """));
        JsonArray trackers = new JsonArray();
        trackers.add(tracker);
        return trackers;
    }

    static JsonObject point(double[] lngLat) {
        JsonObject point = new JsonObject();
        point.addProperty("type", "Point");
        JsonArray coordinates = new JsonArray();
        coordinates.add(lngLat[0]);
        coordinates.add(lngLat[1]);
        point.add("coordinates", coordinates);
        return point;
    }
}
