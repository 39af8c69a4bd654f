// Local stand-in for the app's servers: the alerts API (users, devices, monitored locations, alerts
// matched to the zones of the user's locations, zones by id and by point), state in memory.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AlertsService {
    /** The X-Api-Key every request must send (res/values/settings.xml alerts_api_key). */
    static final String API_KEY = "local-alerts-key";

    private final JsonObject zones = SeedData.zones();
    private final List<JsonObject> alerts = new ArrayList<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private long nextLocationId = 1;

    AlertsService(long now) {
        for (JsonElement alert : SeedData.alerts(now)) addAlert(alert.getAsJsonObject());
    }

    /** Stores an alert; without a region it takes the geometry of its first affected zone. */
    synchronized void addAlert(JsonObject alert) {
        JsonArray affected = alert.getAsJsonArray("affected_zones");
        if (!alert.has("region") && affected != null && !affected.isEmpty() && zones.has(affected.get(0).getAsString())) {
            alert.add("region", zones.get(affected.get(0).getAsString()));
        }
        alerts.add(alert);
    }

    synchronized StandInServer.Response handle(StandInServer.Request request) {
        if (!API_KEY.equals(request.header("X-Api-Key"))) return StandInServer.error(401, "Missing or wrong X-Api-Key");
        String path = request.path.endsWith("/") ? request.path : request.path + "/";
        Matcher m;
        if (request.is("POST", "users/")) return createUser(request.json().getAsJsonObject());
        if (request.is("POST", "alerts/")) {
            // A run posts an alert here (the alerts API's JSON); without an id it gets one.
            JsonObject alert = request.json().getAsJsonObject();
            if (!alert.has("id")) alert.addProperty("id", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
            addAlert(alert);
            return StandInServer.json(201, alert);
        }
        if (request.is("GET", "zones/")) return zonesById(request.query("ids"));
        if (request.is("GET", "zones/point/")) {
            double lon = Double.parseDouble(request.query("lon"));
            return StandInServer.json(200, collection(features(lon, Double.parseDouble(request.query("lat")), 0)));
        }
        if ((m = match("alerts/([^/]+)/", path)) != null && request.method.equals("GET")) {
            JsonObject alert = findAlert(m.group(1));
            return alert == null ? StandInServer.error(404, "No such alert") : StandInServer.json(200, alert);
        }
        if ((m = match("users/([^/]+)/(.*)", path)) == null) return StandInServer.error(404, "Not found");
        JsonObject user = users.get(m.group(1));
        if (user == null) return StandInServer.error(404, "No such user");
        if (!authorised(user, request.header("Authorization"))) return StandInServer.error(401, "Device not registered to this user");
        String rest = m.group(2);
        JsonArray locations = user.getAsJsonArray("locations");
        if (rest.isEmpty() && request.method.equals("GET")) return StandInServer.json(200, user);
        if (rest.equals("devices/") && request.method.equals("PUT")) {
            user.add("devices", request.json().getAsJsonArray());
            return StandInServer.json(200, user.get("devices"));
        }
        if (rest.equals("alerts/") && request.method.equals("GET")) return alertsFor(user, request);
        if (rest.equals("locations/") && request.method.equals("POST")) {
            JsonObject location = request.json().getAsJsonObject();
            location.addProperty("id", nextLocationId++);
            placeInZones(location);
            locations.add(location);
            return StandInServer.json(201, location);
        }
        if ((m = match("locations/([^/]+)/", rest)) != null) {
            for (int i = 0; i < locations.size(); i++) {
                if (!locations.get(i).getAsJsonObject().get("id").getAsString().equals(m.group(1))) continue;
                if (request.method.equals("DELETE")) {
                    locations.remove(i);
                    return StandInServer.json(200, locations);
                }
                if (request.method.equals("PUT")) {
                    JsonObject location = request.json().getAsJsonObject();
                    location.add("id", locations.get(i).getAsJsonObject().get("id"));
                    placeInZones(location);
                    locations.set(i, location);
                    return StandInServer.json(200, location);
                }
            }
            return StandInServer.error(404, "No such location");
        }
        return StandInServer.error(404, "Not found");
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private StandInServer.Response createUser(JsonObject user) {
        String id = UUID.randomUUID().toString();
        user.addProperty("id", id);
        if (!user.has("devices")) user.add("devices", new JsonArray());
        if (!user.has("locations")) user.add("locations", new JsonArray());
        for (JsonElement location : user.getAsJsonArray("locations")) {
            location.getAsJsonObject().addProperty("id", nextLocationId++);
            placeInZones(location.getAsJsonObject());
        }
        users.put(id, user);
        return StandInServer.json(201, user);
    }

    /** "Device <identifier>" naming one of the user's devices. */
    private static boolean authorised(JsonObject user, String authorization) {
        if (authorization == null || !authorization.startsWith("Device ")) return false;
        for (JsonElement device : user.getAsJsonArray("devices")) {
            JsonElement identifier = device.getAsJsonObject().get("identifier");
            if (identifier != null && authorization.substring(7).equals(identifier.getAsString())) return true;
        }
        return false;
    }

    private JsonObject findAlert(String id) {
        for (JsonObject alert : alerts) if (alert.get("id").getAsString().equals(id)) return alert;
        return null;
    }

    /** The location's monitored zones: those containing its region (a point, or a circle's centre or reach). */
    private void placeInZones(JsonObject location) {
        JsonObject region = location.has("region") ? location.getAsJsonObject("region") : null;
        JsonArray ids = new JsonArray();
        if (region != null && region.has("coordinates")) {
            JsonArray c = region.getAsJsonArray("coordinates");
            double radius = region.has("radius") ? region.get("radius").getAsDouble() : 0;
            for (JsonElement feature : features(c.get(0).getAsDouble(), c.get(1).getAsDouble(), radius)) {
                ids.add(feature.getAsJsonObject().getAsJsonObject("properties").get("zone"));
            }
        }
        location.add("monitored_zones", ids);
    }

    /**
     * Alerts of an event that one of the user's locations has a setting for, in a zone that location monitors, newest
     * first; active=true keeps those in force at timestamp.
     */
    private StandInServer.Response alertsFor(JsonObject user, StandInServer.Request request) {
        String timestamp = request.query("timestamp");
        long at = timestamp != null ? Long.parseLong(timestamp) * 1000 : System.currentTimeMillis();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject alert : alerts) {
            boolean watched = false;
            for (JsonElement location : user.getAsJsonArray("locations")) {
                watched |= watches(location.getAsJsonObject(), alert);
            }
            JsonObject times = alert.getAsJsonObject("timestamps");
            if (watched && (!"true".equals(request.query("active"))
                    || millis(times, "effective", Long.MIN_VALUE) <= at && at < millis(times, "expires", Long.MAX_VALUE))) {
                found.add(alert);
            }
        }
        found.sort((a, b) -> Long.compare(millis(b.getAsJsonObject("timestamps"), "effective", 0),
                millis(a.getAsJsonObject("timestamps"), "effective", 0)));
        int from = 0;
        int to = found.size() - 1;
        Matcher range = request.header("Range") == null ? null : match("indices=(\\d+)-(\\d+)", request.header("Range"));
        if (range != null) {
            from = Math.min(Integer.parseInt(range.group(1)), found.size());
            to = Math.min(Integer.parseInt(range.group(2)), found.size() - 1);
        }
        JsonArray page = new JsonArray();
        for (int i = from; i <= to; i++) page.add(found.get(i));
        StandInServer.Response response = StandInServer.json(200, page);
        response.headers.put("Content-Range", "indices " + (page.isEmpty() ? "*" : from + "-" + to) + "/" + found.size());
        return response;
    }

    /** Whether the location monitors one of the alert's zones and has a setting for its event. */
    private static boolean watches(JsonObject location, JsonObject alert) {
        JsonArray monitored = location.getAsJsonArray("monitored_zones");
        JsonArray settings = location.getAsJsonArray("settings");
        boolean inZone = false;
        boolean hasEvent = false;
        for (JsonElement zone : alert.getAsJsonArray("affected_zones")) inZone |= monitored != null && monitored.contains(zone);
        for (JsonElement setting : settings != null ? settings : new JsonArray()) {
            hasEvent |= setting.getAsJsonObject().get("event").equals(alert.get("event"));
        }
        return inZone && hasEvent;
    }

    private static long millis(JsonObject timestamps, String key, long absent) {
        JsonElement value = timestamps.get(key);
        if (value == null || value.isJsonNull()) return absent;
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(value.getAsString()).getTime();
        } catch (ParseException e) {
            return absent;
        }
    }

    private StandInServer.Response zonesById(String ids) {
        JsonArray features = new JsonArray();
        if (ids != null) {
            for (String id : ids.split(",")) if (zones.has(id.trim())) features.add(feature(id.trim()));
        }
        return StandInServer.json(200, collection(features));
    }

    private JsonArray features(double lon, double lat, double radius) {
        JsonArray features = new JsonArray();
        for (String id : zones.keySet()) {
            if (reaches(zones.getAsJsonObject(id), lon, lat, radius)) features.add(feature(id));
        }
        return features;
    }

    private JsonObject feature(String id) {
        JsonObject properties = new JsonObject();
        properties.addProperty("zone", id);
        JsonObject feature = new JsonObject();
        feature.addProperty("type", "Feature");
        feature.addProperty("id", id);
        feature.add("geometry", zones.get(id));
        feature.add("properties", properties);
        return feature;
    }

    private static JsonObject collection(JsonArray features) {
        JsonObject collection = new JsonObject();
        collection.addProperty("type", "FeatureCollection");
        collection.add("features", features);
        return collection;
    }

    /** Whether a zone (Polygon, MultiPolygon or Circle) contains the point, or comes within radius metres of it. */
    static boolean reaches(JsonObject zone, double lon, double lat, double radius) {
        JsonArray c = zone.getAsJsonArray("coordinates");
        switch (zone.get("type").getAsString()) {
            case "Circle":
                return metres(lon, lat, c.get(0).getAsDouble(), c.get(1).getAsDouble()) <= zone.get("radius").getAsDouble() + radius;
            case "Polygon":
                return inPolygon(c, lon, lat, radius);
            case "MultiPolygon":
                for (JsonElement polygon : c) if (inPolygon(polygon.getAsJsonArray(), lon, lat, radius)) return true;
                return false;
            default:
                return false;
        }
    }

    /** Inside the exterior ring and outside every hole (even-odd rule), or a vertex within radius. */
    private static boolean inPolygon(JsonArray rings, double lon, double lat, double radius) {
        boolean inside = false;
        for (JsonElement ring : rings) {
            JsonArray points = ring.getAsJsonArray();
            for (int i = 0, j = points.size() - 1; i < points.size(); j = i++) {
                double xi = points.get(i).getAsJsonArray().get(0).getAsDouble(), yi = points.get(i).getAsJsonArray().get(1).getAsDouble();
                double xj = points.get(j).getAsJsonArray().get(0).getAsDouble(), yj = points.get(j).getAsJsonArray().get(1).getAsDouble();
                if ((yi > lat) != (yj > lat) && lon < (xj - xi) * (lat - yi) / (yj - yi) + xi) inside = !inside;
                if (radius > 0 && metres(lon, lat, xi, yi) <= radius) return true;
            }
        }
        return inside;
    }

    /** Great-circle distance in metres. */
    static double metres(double lon1, double lat1, double lon2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLon / 2), 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(a));
    }
}
