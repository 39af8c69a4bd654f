// Local stand-in for the app's servers, on the JDK's built-in HTTP server with state in memory:
// app-info (manifest, bundles, media, app notice, app banners, EOC facilities) at /, the alerts API
// at /alerts/, the help centre at /help/, shared services at /shared/, beta sign-up at /beta/, the
// hurricane tracker at /maps/ and weather tiles at /tiles/ (the base URLs of res/values/settings.xml
// and map.xml). Start: java -cp <classes and gson> standin.server.StandInServer [port] [assets dir].
package standin.server;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class StandInServer {
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Path assetsDir;
    /** The app-info paths asked for, in order (what a run downloaded). */
    private final List<String> appInfoRequests = new CopyOnWriteArrayList<>();
    private final AlertsService alerts;
    private final HelpDesk helpDesk = new HelpDesk();
    private final JsonArray facilities;
    private final JsonArray banners = SeedData.banners();
    private final JsonArray hurricanes;
    private JsonObject appNotice;

    private StandInServer(HttpServer http, Path assetsDir) throws IOException {
        this.http = http;
        this.assetsDir = assetsDir;
        long now = System.currentTimeMillis();
        alerts = new AlertsService(now);
        facilities = SeedData.facilities(now);
        hurricanes = SeedData.hurricanes(now);
        // The shelters, services and storm of stubs/data, served after the seeded ones.
        facilities.addAll(JsonParser.parseString(Files.readString(Paths.get("stubs/data/facilities.json"))).getAsJsonObject().getAsJsonArray("data"));
        hurricanes.addAll(JsonParser.parseString(Files.readString(Paths.get("stubs/data/hurricanes_us.json"))).getAsJsonArray());
    }

    /**
     * Starts serving on 127.0.0.1:port (0 picks a free port), with the content bundle in assetsDir
     * (manifest.json, the bundle files, media/), read at each request.
     */
    public static StandInServer start(int port, Path assetsDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StandInServer server = new StandInServer(http, assetsDir);
        http.createContext("/", server::serve);
        http.setExecutor(server.executor);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
        executor.shutdown();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public List<String> appInfoRequests() {
        return appInfoRequests;
    }

    /** The storms GET hurricanes/us serves; a run may change them. */
    public JsonArray hurricanes() {
        return hurricanes;
    }

    /** The urgent notice GET app-notice serves as {"urgent_info": notice}; null serves {}. */
    public synchronized void setAppNotice(JsonObject notice) {
        appNotice = notice;
    }

    /** Adds an alert (the alerts API's JSON) to those matched to users' locations. */
    public void addAlert(JsonObject alert) {
        alerts.addAlert(alert);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StandInServer server = start(port, Paths.get(args.length > 1 ? args[1] : "stubs/data/content"));
        System.out.println("Stand-in server on http://127.0.0.1:" + server.port() + "/");
    }

    /** One request, its path relative to the area's base URL. */
    static final class Request {
        final String method;
        final String path;
        final Map<String, String> query = new HashMap<>();
        final HttpExchange exchange;
        final byte[] body;

        Request(HttpExchange exchange, String path) throws IOException {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = path;
            this.body = exchange.getRequestBody().readAllBytes();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        String query(String name) {
            return query.get(name);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonElement json() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }

        /** Method and path match, a trailing slash ignored. */
        boolean is(String method, String path) {
            return this.method.equals(method) && (this.path.equals(path) || (this.path + "/").equals(path));
        }
    }

    static final class Response {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    static Response json(int status, JsonElement body) {
        return new Response(status, "application/json; charset=utf-8", new GsonBuilder().disableHtmlEscaping().create().toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    static Response error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return json(status, error);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            String area = path.contains("/") ? path.substring(0, path.indexOf('/')) : path;
            String rest = path.substring(Math.min(path.length(), area.length() + 1));
            switch (area) {
                case "alerts": response = alerts.handle(new Request(exchange, rest)); break;
                case "help": response = helpDesk.helpCentre(new Request(exchange, rest)); break;
                case "shared": response = helpDesk.sharedServices(new Request(exchange, rest)); break;
                case "beta": response = helpDesk.betaSignUp(new Request(exchange, rest)); break;
                case "maps": response = maps(new Request(exchange, rest)); break;
                case "tiles": response = tile(new Request(exchange, rest)); break;
                default: response = appInfo(new Request(exchange, path));
            }
        } catch (RuntimeException e) {
            response = error(400, "Bad request: " + e);
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        response.headers.forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    /** Manifest, bundle files, media files, app notice, app banners and EOC facilities. */
    private synchronized Response appInfo(Request request) throws IOException {
        // A run sets the app notice with PUT app-notice (the notice's JSON) and clears it with DELETE.
        if (request.is("PUT", "app-notice") || request.is("DELETE", "app-notice")) {
            setAppNotice(request.method.equals("PUT") ? request.json().getAsJsonObject() : null);
            return json(200, new JsonObject());
        }
        if (!request.method.equals("GET")) return error(405, "Method not allowed");
        appInfoRequests.add(request.path);
        if (request.is("GET", "manifest")) {
            JsonObject manifest = JsonParser.parseString(Files.readString(assetsDir.resolve("manifest.json"))).getAsJsonObject();
            String version = request.query("version");
            // One schema version is held; another one asked for is not there.
            if (version != null && manifest.getAsJsonObject("info").get("version").getAsInt() != Integer.parseInt(version)) {
                return error(404, "No manifest of version " + version);
            }
            // A bundle's version is its file's time of change, so a changed file is downloaded again.
            long latest = 0;
            for (JsonElement bundle : manifest.getAsJsonArray("bundles")) {
                long changed = changed(assetsDir.resolve(bundle.getAsJsonObject().get("url").getAsString().substring("bundles/".length())));
                bundle.getAsJsonObject().addProperty("timestamp", changed);
                latest = Math.max(latest, changed);
            }
            manifest.getAsJsonObject("info").addProperty("timestamp", latest);
            return json(200, manifest);
        }
        if (request.path.startsWith("bundles/") && !request.path.contains("..")) {
            Path file = assetsDir.resolve(request.path.substring("bundles/".length()));
            if (!Files.isRegularFile(file)) return error(404, "No such bundle");
            if (!file.getFileName().toString().equals("media.json")) return new Response(200, "application/json; charset=utf-8", Files.readAllBytes(file));
            // A media file named by its path here is served at this server's address, versioned by its time of change.
            JsonObject media = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
            for (JsonElement item : media.getAsJsonArray("data")) {
                String url = item.getAsJsonObject().get("url").getAsString();
                if (url.contains("://")) continue;
                item.getAsJsonObject().addProperty("timestamp", changed(assetsDir.resolve(url)));
                item.getAsJsonObject().addProperty("url", "http://127.0.0.1:" + port() + "/" + url);
            }
            return json(200, media);
        }
        if (request.path.startsWith("media/") && !request.path.contains("..")) {
            Path file = assetsDir.resolve(request.path);
            if (!Files.isRegularFile(file)) return error(404, "No such media file");
            String type = Files.probeContentType(file);
            return new Response(200, type != null ? type : "application/octet-stream", Files.readAllBytes(file));
        }
        if (request.is("GET", "app-notice")) {
            JsonObject notice = new JsonObject();
            if (appNotice != null) notice.add("urgent_info", appNotice);
            return json(200, notice);
        }
        JsonObject data = new JsonObject();
        if (request.is("GET", "app-banners")) {
            JsonArray shown = new JsonArray();
            // Without multiple=true only the first banner is served.
            for (JsonElement banner : banners) if (shown.isEmpty() || "true".equals(request.query("multiple"))) shown.add(banner);
            data.add("data", shown);
            return json(200, data);
        }
        if (request.is("GET", "facilities")) {
            data.add("data", facilities);
            return json(200, data);
        }
        return error(404, "Not found");
    }

    private static long changed(Path file) throws IOException {
        return Files.isRegularFile(file) ? Files.getLastModifiedTime(file).toMillis() : 0;
    }

    /** The hurricane tracker: GET hurricanes/us, the storms as a list of trackers. */
    private Response maps(Request request) {
        return request.is("GET", "hurricanes/us") ? json(200, hurricanes) : error(404, "Not found");
    }

    private static final Pattern TILE = Pattern.compile("(radar|rain|snow|wind|clouds)/(\\d+)/(\\d+)/(\\d+)\\.png");

    /**
     * A 256-pixel web-mercator tile of a weather layer, drawn from the storm's latest position: rain,
     * radar, wind and clouds fade out within 400 km of it (snow is empty). Radar needs its time frame.
     */
    private Response tile(Request request) throws IOException {
        Matcher m = TILE.matcher(request.path);
        if (!m.matches() || !request.method.equals("GET")) return error(404, "No such tile");
        if (m.group(1).equals("radar") && request.query("time") == null) return error(400, "Radar tiles need time");
        JsonArray past = hurricanes.get(0).getAsJsonObject().getAsJsonArray("past");
        JsonArray eye = past.get(past.size() - 1).getAsJsonObject().getAsJsonObject("location").getAsJsonArray("coordinates");
        int zoom = Integer.parseInt(m.group(2));
        int rgb = Map.of("radar", 0x00C853, "rain", 0x2962FF, "snow", 0xFFFFFF, "wind", 0xFF6D00, "clouds", 0xECEFF1).get(m.group(1));
        BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
        double n = Math.pow(2, zoom);
        for (int y = 0; y < 256; y++) {
            double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * (Integer.parseInt(m.group(4)) + y / 256.0) / n))));
            for (int x = 0; x < 256; x++) {
                double lon = (Integer.parseInt(m.group(3)) + x / 256.0) / n * 360 - 180;
                double strength = 1 - AlertsService.metres(lon, lat, eye.get(0).getAsDouble(), eye.get(1).getAsDouble()) / 400_000;
                if (strength > 0 && !m.group(1).equals("snow")) image.setRGB(x, y, (int) (strength * 180) << 24 | rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return new Response(200, "image/png", png.toByteArray());
    }
}
