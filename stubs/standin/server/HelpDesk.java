// Local stand-in for the app's servers: the help centre (categories, sections, articles, paged
// search), shared services (feedback tickets and their file uploads) and beta sign-up, in memory.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class HelpDesk {
    private static final Pattern HELP = Pattern.compile("([a-z-]+)/(categories|sections|articles)/(\\d+)(/sections|/articles)?/?");

    private final JsonObject content = SeedData.helpCentre();
    /** Upload token to the files (name to bytes) uploaded under it. */
    private final Map<String, Map<String, byte[]>> uploads = new LinkedHashMap<>();
    private final List<JsonObject> tickets = new ArrayList<>();
    private final Map<String, Boolean> signUps = new LinkedHashMap<>();

    /** Help centre, texts in the path's locale (Spanish for es*, else English). */
    synchronized StandInServer.Response helpCentre(StandInServer.Request request) {
        if (!request.method.equals("GET")) return StandInServer.error(405, "Method not allowed");
        if (request.is("GET", "articles/search")) return search(request);
        Matcher m = HELP.matcher(request.path);
        if (!m.matches()) return StandInServer.error(404, "Not found");
        String language = m.group(1).startsWith("es") ? "es" : "en";
        long id = Long.parseLong(m.group(3));
        String kind = m.group(2);
        String one = kind.equals("categories") ? "category" : kind.substring(0, kind.length() - 1);
        JsonObject item = find(kind, "id", id);
        if (item == null) return StandInServer.error(404, "No such " + one);
        JsonObject answer = new JsonObject();
        if (m.group(4) == null) {
            answer.add(one, kind.equals("articles") ? article(item, language, null) : titled(item, language));
        } else if (kind.equals("categories") && m.group(4).equals("/sections")) {
            JsonArray sections = new JsonArray();
            for (JsonElement section : content.getAsJsonArray("sections")) {
                if (section.getAsJsonObject().get("category_id").getAsLong() == id) sections.add(titled(section.getAsJsonObject(), language));
            }
            answer.add("sections", sections);
        } else if (kind.equals("sections") && m.group(4).equals("/articles")) {
            List<JsonObject> articles = new ArrayList<>();
            for (JsonElement article : content.getAsJsonArray("articles")) {
                if (article.getAsJsonObject().get("section_id").getAsLong() == id) articles.add(article(article.getAsJsonObject(), language, null));
            }
            answer.add("articles", page(articles, request));
            answer.addProperty("count", articles.size());
        } else {
            return StandInServer.error(404, "Not found");
        }
        return StandInServer.json(200, answer);
    }

    /** Articles whose title or text holds every word of query, within category (all for -1), one page of them. */
    private StandInServer.Response search(StandInServer.Request request) {
        String language = request.query("locale") != null && request.query("locale").toLowerCase(Locale.ROOT).startsWith("es") ? "es" : "en";
        String query = request.query("query") == null ? "" : request.query("query").toLowerCase(Locale.ROOT).trim();
        long category = request.query("category") == null ? -1 : Long.parseLong(request.query("category"));
        List<JsonObject> results = new ArrayList<>();
        for (JsonElement element : content.getAsJsonArray("articles")) {
            JsonObject article = element.getAsJsonObject();
            JsonObject section = find("sections", "id", article.get("section_id").getAsLong());
            if (category > 0 && section.get("category_id").getAsLong() != category) continue;
            String text = (text(article, "title", language) + " " + plain(text(article, "body", language))).toLowerCase(Locale.ROOT);
            boolean all = !query.isEmpty();
            for (String word : query.split("\\s+")) all &= text.contains(word);
            if (all) results.add(article(article, language, query.split("\\s+")));
        }
        JsonObject answer = new JsonObject();
        answer.add("results", page(results, request));
        answer.addProperty("count", results.size());
        return StandInServer.json(200, answer);
    }

    /** Page "page" (from 1) of per_page items (default 30). */
    private static JsonArray page(List<JsonObject> items, StandInServer.Request request) {
        int page = request.query("page") == null ? 1 : Math.max(1, Integer.parseInt(request.query("page")));
        int perPage = request.query("per_page") == null ? 30 : Math.max(1, Integer.parseInt(request.query("per_page")));
        JsonArray shown = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(items.size(), page * perPage); i++) shown.add(items.get(i));
        return shown;
    }

    private JsonObject find(String kind, String key, long id) {
        for (JsonElement item : content.getAsJsonArray(kind)) {
            if (item.getAsJsonObject().get(key).getAsLong() == id) return item.getAsJsonObject();
        }
        return null;
    }

    private static String text(JsonObject item, String key, String language) {
        return item.getAsJsonObject(key).get(language).getAsString();
    }

    private static String plain(String html) {
        return html.replaceAll("<[^>]*>", "");
    }

    private static JsonObject titled(JsonObject item, String language) {
        JsonObject answer = new JsonObject();
        answer.add("id", item.get("id"));
        answer.addProperty("name", text(item, "name", language));
        return answer;
    }

    /** An article; for a search, its snippet is the text with the query's words in <em>. */
    private static JsonObject article(JsonObject item, String language, String[] words) {
        JsonObject answer = new JsonObject();
        answer.add("id", item.get("id"));
        answer.addProperty("title", text(item, "title", language));
        answer.addProperty("body", text(item, "body", language));
        String snippet = plain(text(item, "body", language));
        if (words != null) {
            for (String word : words) snippet = snippet.replaceAll("(?i)(" + Pattern.quote(word) + ")", "<em>$1</em>");
        }
        answer.addProperty("snippet", snippet);
        answer.add("section_id", item.get("section_id"));
        return answer;
    }

    /** POST zendesk/uploads (multipart part "file"; token adds to an earlier upload), POST zendesk/tickets, GET zendesk/tickets (those of this run, with their files' names). */
    synchronized StandInServer.Response sharedServices(StandInServer.Request request) {
        String authorization = request.header("Authorization");
        if (authorization == null || authorization.isEmpty()) return StandInServer.error(401, "Missing Authorization");
        if (request.is("POST", "zendesk/uploads")) {
            String token = request.query("token") != null ? request.query("token") : UUID.randomUUID().toString();
            if (request.query("token") != null && !uploads.containsKey(token)) return StandInServer.error(404, "No such upload");
            String[] file = filePart(request);
            if (file == null) return StandInServer.error(422, "No file part");
            uploads.computeIfAbsent(token, t -> new LinkedHashMap<>()).put(file[0], file[1].getBytes(StandardCharsets.ISO_8859_1));
            JsonObject answer = new JsonObject();
            answer.addProperty("token", token);
            return StandInServer.json(201, answer);
        }
        if (request.is("GET", "zendesk/tickets")) {
            JsonArray listed = new JsonArray();
            for (JsonObject ticket : tickets) {
                JsonObject shown = ticket.deepCopy();
                JsonArray files = new JsonArray();
                if (ticket.has("uploads")) {
                    for (JsonElement token : ticket.getAsJsonArray("uploads")) uploads.get(token.getAsString()).keySet().forEach(files::add);
                }
                shown.add("files", files);
                listed.add(shown);
            }
            JsonObject answer = new JsonObject();
            answer.add("tickets", listed);
            return StandInServer.json(200, answer);
        }
        if (request.is("POST", "zendesk/tickets")) {
            JsonObject ticket = request.json().getAsJsonObject();
            for (String field : new String[] {"name", "email", "comment"}) {
                if (!ticket.has(field) || ticket.get(field).getAsString().isBlank()) return StandInServer.error(422, "Missing " + field);
            }
            if (ticket.has("uploads")) {
                for (JsonElement token : ticket.getAsJsonArray("uploads")) {
                    if (!uploads.containsKey(token.getAsString())) return StandInServer.error(422, "Unknown upload " + token.getAsString());
                }
            }
            ticket.addProperty("id", tickets.size() + 1);
            ticket.addProperty("app", request.query("app"));
            tickets.add(ticket);
            JsonObject answer = new JsonObject();
            answer.add("ticket", ticket);
            return StandInServer.json(201, answer);
        }
        return StandInServer.error(404, "Not found");
    }

    /** The multipart part named "file": its file name and its bytes (as ISO-8859-1 text). */
    private static String[] filePart(StandInServer.Request request) {
        String type = request.header("Content-Type");
        if (type == null || !type.contains("boundary=")) return null;
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(request.body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.substring(0, split).contains("name=\"file\"")) continue;
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
            String data = part.substring(split + 4);
            return new String[] {name.find() ? name.group(1) : "file", data.endsWith("\r\n") ? data.substring(0, data.length() - 2) : data};
        }
        return null;
    }

    /** POST signups {"email", "subscribed"}: the address is kept once, with its latest choice; GET signups lists them. */
    synchronized StandInServer.Response betaSignUp(StandInServer.Request request) {
        if (request.is("GET", "signups")) {
            JsonObject answer = new JsonObject();
            signUps.forEach(answer::addProperty);
            return StandInServer.json(200, answer);
        }
        if (!request.is("POST", "signups")) return StandInServer.error(404, "Not found");
        JsonObject signUp = request.json().getAsJsonObject();
        String email = signUp.has("email") ? signUp.get("email").getAsString().trim() : "";
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return StandInServer.error(422, "Invalid email");
        boolean known = signUps.containsKey(email.toLowerCase(Locale.ROOT));
        signUps.put(email.toLowerCase(Locale.ROOT), signUp.has("subscribed") && signUp.get("subscribed").getAsBoolean());
        return StandInServer.json(known ? 200 : 201, signUp);
    }
}
